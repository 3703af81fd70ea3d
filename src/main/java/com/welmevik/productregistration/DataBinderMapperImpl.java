/*
 * Turns an inflated layout into the matching binding for eleven layouts. getDataBinder maps a
 * resource layout id to a local case number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected layout/<name>_0 string and constructs that binding class.
 * getLayoutId and convertBrIdToString answer reverse lookups from two holder tables that load on
 * first use, and collectDependencies lists the other mappers this one relies on. Layouts or ids
 * not found here yield null or 0.
 */
package com.welmevik.productregistration;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;
import com.welmevik.productregistration.databinding.ActivityProductRegistrationBindingImpl;
import com.welmevik.productregistration.databinding.DialogDatePickerBindingImpl;
import com.welmevik.productregistration.databinding.FragmentManualBindingImpl;
import com.welmevik.productregistration.databinding.FragmentProductRegisterListBindingImpl;
import com.welmevik.productregistration.databinding.FragmentRegisterProductBindingImpl;
import com.welmevik.productregistration.databinding.FragmentScannerBindingImpl;
import com.welmevik.productregistration.databinding.ItemPendingRegistrationBindingImpl;
import com.welmevik.productregistration.databinding.ItemPendingRegistrationHeaderBindingImpl;
import com.welmevik.productregistration.databinding.ItemRegisterProductBtnBindingImpl;
import com.welmevik.productregistration.databinding.ItemRegisteredProductsBindingImpl;
import com.welmevik.productregistration.databinding.ItemRegisteredProductsHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinder mapper for the layouts of the product registration module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the case numbers 1 to 11 used in the switch;
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_registration, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_picker, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_register_list, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_product, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scanner, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_registration, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pending_registration_header, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_product_btn, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_registered_products, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_registered_products_header, 11);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId may belong to any module; only layouts registered above give a nonzero case number.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws instead of returning null, since the layout id already matched this
      // mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag. For example R.layout.fragment_scanner maps to 6, and a
      // view tagged layout/fragment_scanner_0 yields a FragmentScannerBindingImpl; any other tag
      // throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_product_registration_0".equals(tag)) {
            return new ActivityProductRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_registration is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_date_picker_0".equals(tag)) {
            return new DialogDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_picker is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_manual_0".equals(tag)) {
            return new FragmentManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_product_register_list_0".equals(tag)) {
            return new FragmentProductRegisterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_register_list is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_register_product_0".equals(tag)) {
            return new FragmentRegisterProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_product is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_scanner_0".equals(tag)) {
            return new FragmentScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scanner is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_pending_registration_0".equals(tag)) {
            return new ItemPendingRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pending_registration is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_pending_registration_header_0".equals(tag)) {
            return new ItemPendingRegistrationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pending_registration_header is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_register_product_btn_0".equals(tag)) {
            return new ItemRegisterProductBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_register_product_btn is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_registered_products_0".equals(tag)) {
            return new ItemRegisteredProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_registered_products is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_registered_products_header_0".equals(tag)) {
            return new ItemRegisteredProductsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_registered_products_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids outside this mapper; null tells the caller this mapper has no binding
    // for them.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the tag of the first view is checked, and null is returned for every layout id, known
    // or not.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Reverse of the tag check: a tag such as layout/fragment_manual_0 returns
    // R.layout.fragment_manual, and a null or unknown tag returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Looks up the variable name for a binding variable id, for example 4 gives props; an id not
    // in the table returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Holds the base adapters mapper and three module mappers; the capacity of 4 matches the four
    // adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welmevik.common.features.DataBinderMapperImpl());
    result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
    result.add(new common.resources.DataBinderMapperImpl());
    return result;
  }

  /**
   * Loaded on first use of sKeys. Ids run from 0 to 7, with 0 standing for all variables at once.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addressViewModel");
      sKeys.put(2, "groupManager");
      sKeys.put(3, "listener");
      sKeys.put(4, "props");
      sKeys.put(5, "title");
      sKeys.put(6, "validityDate");
      sKeys.put(7, "viewModel");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Keys must equal the tag strings tested in getDataBinder, or getLayoutId and getDataBinder
     * would disagree about a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_product_registration_0", R.layout.activity_product_registration);
      sKeys.put("layout/dialog_date_picker_0", R.layout.dialog_date_picker);
      sKeys.put("layout/fragment_manual_0", R.layout.fragment_manual);
      sKeys.put("layout/fragment_product_register_list_0", R.layout.fragment_product_register_list);
      sKeys.put("layout/fragment_register_product_0", R.layout.fragment_register_product);
      sKeys.put("layout/fragment_scanner_0", R.layout.fragment_scanner);
      sKeys.put("layout/item_pending_registration_0", R.layout.item_pending_registration);
      sKeys.put("layout/item_pending_registration_header_0", R.layout.item_pending_registration_header);
      sKeys.put("layout/item_register_product_btn_0", R.layout.item_register_product_btn);
      sKeys.put("layout/item_registered_products_0", R.layout.item_registered_products);
      sKeys.put("layout/item_registered_products_header_0", R.layout.item_registered_products_header);
    }
  }
}

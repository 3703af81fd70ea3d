/*
 * Resolves six FAQ and support layouts to their binding classes, either by layout resource id or
 * by the root view's tag string. A layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to
 * a small local number that picks the switch case. The view's tag must then match that layout's
 * expected string, or an exception is thrown. getLayoutId runs the reverse path from a tag to a
 * resource id, convertBrIdToString names bindable variable ids, and collectDependencies returns
 * the mappers of other modules, which cover the layouts not listed here.
 */
package com.welmevik.faq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.faq.databinding.FragmentApplicationHelpBindingImpl;
import com.welmevik.faq.databinding.FragmentCustomerSupportBindingImpl;
import com.welmevik.faq.databinding.ItemFaqImageBindingImpl;
import com.welmevik.faq.databinding.ItemFaqLinkBindingImpl;
import com.welmevik.faq.databinding.ItemFaqQuestionBindingImpl;
import com.welmevik.faq.databinding.ItemFaqTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
     * mean the layout does not belong to this mapper.
     */
    private static final int LAYOUT_FRAGMENTAPPLICATIONHELP = 1;

    private static final int LAYOUT_FRAGMENTCUSTOMERSUPPORT = 2;

    private static final int LAYOUT_ITEMFAQIMAGE = 3;

    private static final int LAYOUT_ITEMFAQLINK = 4;

    private static final int LAYOUT_ITEMFAQQUESTION = 5;

    private static final int LAYOUT_ITEMFAQTEXT = 6;

    /**
     * Sized for exactly the six layouts put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_application_help, LAYOUT_FRAGMENTAPPLICATIONHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_customer_support, LAYOUT_FRAGMENTCUSTOMERSUPPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_faq_image, LAYOUT_ITEMFAQIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_faq_link, LAYOUT_ITEMFAQLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_faq_question, LAYOUT_ITEMFAQQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_faq_text, LAYOUT_ITEMFAQTEXT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not in the lookup yields 0, skips the block and falls through to
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is checked before any binding is built, and each case accepts only one exact
            // string. For example, item_faq_link must carry "layout/item_faq_link_0", and any
            // other non-null tag throws IllegalArgumentException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTAPPLICATIONHELP: {
                    if ("layout/fragment_application_help_0".equals(tag)) {
                        return new FragmentApplicationHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_application_help is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCUSTOMERSUPPORT: {
                    if ("layout/fragment_customer_support_0".equals(tag)) {
                        return new FragmentCustomerSupportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customer_support is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFAQIMAGE: {
                    if ("layout/item_faq_image_0".equals(tag)) {
                        return new ItemFaqImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_faq_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFAQLINK: {
                    if ("layout/item_faq_link_0".equals(tag)) {
                        return new ItemFaqLinkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_faq_link is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFAQQUESTION: {
                    if ("layout/item_faq_question_0".equals(tag)) {
                        return new ItemFaqQuestionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_faq_question is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFAQTEXT: {
                    if ("layout/item_faq_text_0".equals(tag)) {
                        return new ItemFaqTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_faq_text is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty view array gives null rather than an exception.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // No layout here is handled as a multi-root binding: a known layout whose first view is
        // tagged still returns null, and one whose first view has no tag throws.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 stands both for a null tag and for a tag not found in InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 8.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each entry covers another module's layouts; the capacity of 5 matches the five mappers
        // added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welmevik.common.features.DataBinderMapperImpl());
        result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        result.add(new com.welmevik.menu.DataBinderMapperImpl());
        result.add(new common.resources.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps bindable variable ids to their names in sorted order; id 0, "_all", is the id the data
     * binding library uses to mean every property.
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "addressViewModel");
            sKeys.put(2, "groupManager");
            sKeys.put(3, "listener");
            sKeys.put(4, "props");
            sKeys.put(5, "title");
            sKeys.put(6, "userManager");
            sKeys.put(7, "validityDate");
            sKeys.put(8, "viewModel");
        }
    }

    /**
     * Inverse of the tag check in getDataBinder: each key is the exact tag string expected on a
     * layout's root view, mapped to that layout's resource id.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/fragment_application_help_0", com.welmevik.pro.R.layout.fragment_application_help);
            sKeys.put("layout/fragment_customer_support_0", com.welmevik.pro.R.layout.fragment_customer_support);
            sKeys.put("layout/item_faq_image_0", com.welmevik.pro.R.layout.item_faq_image);
            sKeys.put("layout/item_faq_link_0", com.welmevik.pro.R.layout.item_faq_link);
            sKeys.put("layout/item_faq_question_0", com.welmevik.pro.R.layout.item_faq_question);
            sKeys.put("layout/item_faq_text_0", com.welmevik.pro.R.layout.item_faq_text);
        }
    }
}

/*
 * Resolves the device discovery screens' layouts to their data binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a small local number. The root
 * view's tag is then checked against the expected "layout/<name>_0" string before the matching
 * binding is built. InnerLayoutIdLookup runs the other way, from tag back to resource id, and
 * InnerBrLookup names the binding variable ids. collectDependencies lists other modules' mappers
 * so the library can turn to them for layouts not listed here. All tables are filled once in
 * static initialisers, and the methods shown only read them.
 */
package com.welmevik.devicediscovery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicediscovery.databinding.ActivityDeviceDiscoveryBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentConnectionInfoBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentDeviceInfoScanningBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentDevicePairingBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentDeviceScanningBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentDeviceSetupBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentEnterManuallyBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentWifiConfigurationBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentWifiSelectionBindingImpl;
import com.welmevik.devicediscovery.databinding.FragmentWifiSettingsBindingImpl;
import com.welmevik.devicediscovery.databinding.ItemDeviceBindingImpl;
import com.welmevik.devicediscovery.databinding.ItemWifiselectionBindingImpl;
import com.welmevik.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 has to
   * mean that the layout is not listed.
   */
  private static final int LAYOUT_ACTIVITYDEVICEDISCOVERY = 1;

  private static final int LAYOUT_FRAGMENTCONNECTIONINFO = 2;

  private static final int LAYOUT_FRAGMENTDEVICEINFOSCANNING = 3;

  private static final int LAYOUT_FRAGMENTDEVICEPAIRING = 4;

  private static final int LAYOUT_FRAGMENTDEVICESCANNING = 5;

  private static final int LAYOUT_FRAGMENTDEVICESETUP = 6;

  private static final int LAYOUT_FRAGMENTENTERMANUALLY = 7;

  private static final int LAYOUT_FRAGMENTWIFICONFIGURATION = 8;

  private static final int LAYOUT_FRAGMENTWIFISELECTION = 9;

  private static final int LAYOUT_FRAGMENTWIFISETTINGS = 10;

  private static final int LAYOUT_ITEMDEVICE = 11;

  private static final int LAYOUT_ITEMWIFISELECTION = 12;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the capacity of 12 fits
   * the twelve entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_discovery, LAYOUT_ACTIVITYDEVICEDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connection_info, LAYOUT_FRAGMENTCONNECTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info_scanning, LAYOUT_FRAGMENTDEVICEINFOSCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_pairing, LAYOUT_FRAGMENTDEVICEPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_scanning, LAYOUT_FRAGMENTDEVICESCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_setup, LAYOUT_FRAGMENTDEVICESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_manually, LAYOUT_FRAGMENTENTERMANUALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_configuration, LAYOUT_FRAGMENTWIFICONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_selection, LAYOUT_FRAGMENTWIFISELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_settings, LAYOUT_FRAGMENTWIFISETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifiselection, LAYOUT_ITEMWIFISELECTION);
  }

  /**
   * Builds the binding for a single root view. The lookup decides whether this mapper owns the
   * layout, and the tag confirms that the view carries that layout's marker.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.item_device gives 11 here, while a layout from another module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not listed, so control drops to the final null, which lets the
    // library try the dependent mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be matched, so this fails at once instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so a listed layout never reaches the final
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVICEDISCOVERY: {
          // Calling equals on the literal compares with any Object tag without a cast, so a tag
          // that is not a String simply fails the match.
          if ("layout/activity_device_discovery_0".equals(tag)) {
            return new ActivityDeviceDiscoveryBindingImpl(bindingComponent, view);
          }
          // The layout is known but the view's tag names something else, and this is reported
          // rather than passed on as null.
          throw new IllegalArgumentException("The tag for activity_device_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTIONINFO: {
          if ("layout/fragment_connection_info_0".equals(tag)) {
            return new FragmentConnectionInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connection_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFOSCANNING: {
          if ("layout/fragment_device_info_scanning_0".equals(tag)) {
            return new FragmentDeviceInfoScanningBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info_scanning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEPAIRING: {
          if ("layout/fragment_device_pairing_0".equals(tag)) {
            return new FragmentDevicePairingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_pairing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESCANNING: {
          if ("layout/fragment_device_scanning_0".equals(tag)) {
            return new FragmentDeviceScanningBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_scanning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESETUP: {
          if ("layout/fragment_device_setup_0".equals(tag)) {
            return new FragmentDeviceSetupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERMANUALLY: {
          if ("layout/fragment_enter_manually_0".equals(tag)) {
            return new FragmentEnterManuallyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_manually is invalid. Received: " + tag);
        }
        // The same pattern holds for every case: one exact tag string, one binding class,
        // otherwise an exception that includes the tag received.
        case  LAYOUT_FRAGMENTWIFICONFIGURATION: {
          if ("layout/fragment_wifi_configuration_0".equals(tag)) {
            return new FragmentWifiConfigurationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFISELECTION: {
          if ("layout/fragment_wifi_selection_0".equals(tag)) {
            return new FragmentWifiSelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFISETTINGS: {
          if ("layout/fragment_wifi_settings_0".equals(tag)) {
            return new FragmentWifiSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          // "layout/item_device_0" builds ItemDeviceBindingImpl, while a tag such as
          // "layout/item_device_1" throws below.
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFISELECTION: {
          if ("layout/item_wifiselection_0".equals(tag)) {
            return new ItemWifiselectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_wifiselection is invalid. Received: " + tag);
        }
      }
    }
    // Only unlisted layouts get here.
    return null;
  }

  /**
   * This multi-root form checks only the first view's tag. No case here builds a binding from a
   * view array, so a listed layout with a tag still gives null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array has no first view to inspect, so this returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view form, 0 means the layout is not listed and the tag is not checked.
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
    // Null maps straight to 0; the HashMap lookup would also miss for it.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check above: "layout/fragment_wifi_settings_0" gives
    // R.layout.fragment_wifi_settings.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, and the null check keeps the unboxing of a missing entry from
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Ids 0 to 8 give a name, for example 8 gives "viewModel", and any other id gives null because
    // SparseArray.get returns null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Each call returns fresh instances in a fixed order, and the capacity of 5 matches the five
    // mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welmevik.common.features.DataBinderMapperImpl());
    result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
    result.add(new com.welmevik.faq.DataBinderMapperImpl());
    result.add(new common.resources.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    /**
     * Binding variable names keyed by their numeric id. The ids run from 0 to 8 in the sort order
     * of the names, and the capacity of 9 fits them.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0, "_all", is the id the library uses for a change to every property.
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

  public static final class InnerLayoutIdLookup {
    /**
     * Tag strings to resource ids. Each key must equal the literal checked in the matching
     * getDataBinder case, or getLayoutId and getDataBinder will disagree about which tags belong
     * to this mapper.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_device_discovery_0", R.layout.activity_device_discovery);
      sKeys.put("layout/fragment_connection_info_0", R.layout.fragment_connection_info);
      sKeys.put("layout/fragment_device_info_scanning_0", R.layout.fragment_device_info_scanning);
      sKeys.put("layout/fragment_device_pairing_0", R.layout.fragment_device_pairing);
      sKeys.put("layout/fragment_device_scanning_0", R.layout.fragment_device_scanning);
      sKeys.put("layout/fragment_device_setup_0", R.layout.fragment_device_setup);
      sKeys.put("layout/fragment_enter_manually_0", R.layout.fragment_enter_manually);
      sKeys.put("layout/fragment_wifi_configuration_0", R.layout.fragment_wifi_configuration);
      sKeys.put("layout/fragment_wifi_selection_0", R.layout.fragment_wifi_selection);
      sKeys.put("layout/fragment_wifi_settings_0", R.layout.fragment_wifi_settings);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      // Every key ends in "_0", matching the only tag form that getDataBinder accepts.
      sKeys.put("layout/item_wifiselection_0", R.layout.item_wifiselection);
    }
  }
}

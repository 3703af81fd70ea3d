/*
 * Links this module's nineteen data-binding layouts to the classes that bind them, and turns
 * binding variable ids and view tags into names and layout ids. The static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP, which maps each layout resource id to a local index from 1 to 19.
 * getDataBinder uses that index to pick a switch case, checks the root view's tag against the one
 * string accepted for that layout, and builds the matching binding. getLayoutId does the reverse,
 * from tag to resource id, through InnerLayoutIdLookup. convertBrIdToString reads names from
 * InnerBrLookup, and collectDependencies lists the mappers of five other packages to use alongside
 * this one.
 */
package com.welmevik.devicemenusystem;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicemenusystem.databinding.ActivityDeviceMenuScanningBindingImpl;
import com.welmevik.devicemenusystem.databinding.FragmentDeviceMenuSystemBindingImpl;
import com.welmevik.devicemenusystem.databinding.FragmentMenuHelpBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemBooleanBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemDateTimeBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemEventBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemHeaderBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemHelpBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemInfoCountdownBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemInfoParameterBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemInfoTextBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemLinkBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemLongTextBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemNumericalBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemOptionBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemSendToGroupBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemTextSettingsBindingImpl;
import com.welmevik.devicemenusystem.databinding.ItemTimeSettingsBindingImpl;
import com.welmevik.devicemenusystem.databinding.MenuItemTimeBindingImpl;
import com.welmevik.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to its case number in getDataSinder's switch. SparseIntArray.get
     * returns 0 for a missing key, so the indexes start at 1 and 0 can mean "not a layout of this
     * module". The capacity of 19 matches the nineteen entries put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below. Each call builds new mapper
        // instances in a new list, so no state is shared between calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welmevik.appsettings.DataBinderMapperImpl());
        result.add(new com.welmevik.common.features.DataBinderMapperImpl());
        result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        result.add(new common.resources.DataBinderMapperImpl());
        return result;
    }
    static {
        // Every index put here must match a case label in getDataBinder, and every layout needs a
        // matching tag entry in InnerLayoutIdLookup. Adding a layout means changing all three
        // places together, or its lookup will silently return null or 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_menu_scanning, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_menu_system, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_help, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_boolean, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_time, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_countdown, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_parameter, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_text, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_link, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_text, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_numerical, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_to_group, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_settings, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_settings, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_time, 19);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.item_option gives 15, so case 15 runs and expects the tag
        // "layout/item_option_0". An id that is missing from the table gives 0, which skips the
        // whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is checked once, before the switch, so a view from any known layout that has
            // no tag fails here with a RuntimeException and never reaches its case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with equals against a single string literal, so only the
            // variant ending in "_0" is accepted. A tag that is not a String, or that has a
            // different name or suffix, throws IllegalArgumentException, and the message includes
            // the tag that was received.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_device_menu_scanning_0".equals(tag)) {
                        return new ActivityDeviceMenuScanningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_menu_scanning is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_device_menu_system_0".equals(tag)) {
                        return new FragmentDeviceMenuSystemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_device_menu_system is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_menu_help_0".equals(tag)) {
                        return new FragmentMenuHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_menu_help is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/item_boolean_0".equals(tag)) {
                        return new ItemBooleanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_boolean is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/item_date_time_0".equals(tag)) {
                        return new ItemDateTimeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_date_time is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/item_event_0".equals(tag)) {
                        return new ItemEventBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/item_header_0".equals(tag)) {
                        return new ItemHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/item_help_0".equals(tag)) {
                        return new ItemHelpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/item_info_countdown_0".equals(tag)) {
                        return new ItemInfoCountdownBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_info_countdown is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/item_info_parameter_0".equals(tag)) {
                        return new ItemInfoParameterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_info_parameter is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/item_info_text_0".equals(tag)) {
                        return new ItemInfoTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_info_text is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/item_link_0".equals(tag)) {
                        return new ItemLinkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_link is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/item_long_text_0".equals(tag)) {
                        return new ItemLongTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_long_text is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/item_numerical_0".equals(tag)) {
                        return new ItemNumericalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_numerical is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/item_option_0".equals(tag)) {
                        return new ItemOptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/item_send_to_group_0".equals(tag)) {
                        return new ItemSendToGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_send_to_group is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/item_text_settings_0".equals(tag)) {
                        return new ItemTextSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_text_settings is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/item_time_settings_0".equals(tag)) {
                        return new ItemTimeSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_time_settings is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/menu_item_time_0".equals(tag)) {
                        return new MenuItemTimeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_item_time is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. The null result
        // means this mapper does not handle the layout; for this module's own layouts, a bad tag
        // throws instead of returning.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read, and only for layout ids in this module's table; a
            // null tag throws just as the single-view overload does.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this overload that does not throw ends here. It never builds a
        // binding from an array of root views, whatever layout id is passed.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag, so callers only ever have to test
        // for 0.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/item_link_0" gives R.layout.item_link. Any other string, including
        // a known name with a different suffix, is missing from the map, so the lookup yields null
        // and the method returns 0. The conditional avoids unboxing null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // For example, id 9 gives "viewModel". An id outside 0 to 10 is not in the SparseArray, so
        // get returns null and so does this method.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holds the names of binding variable ids. Id 0 is "_all", and ids 1 to 10 follow the names in
     * alphabetical order. A variable used in a binding expression must have its id here for
     * convertBrIdToString to name it.
     */
    public static final class InnerBrLookup {
        /**
         * The capacity of 11 matches the eleven entries put in the static block.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(11);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "addressViewModel");
            sKeys.put(2, "buttonText");
            sKeys.put(3, "isVisibility");
            sKeys.put(4, "listener");
            sKeys.put(5, "props");
            sKeys.put(6, "sharedViewModel");
            sKeys.put(7, "title");
            sKeys.put(8, "validityDate");
            sKeys.put(9, "viewModel");
            sKeys.put(10, "warningText");
        }
    }

    /**
     * The reverse of getDataBinder's tag check. Each key is the exact tag string that
     * getDataBinder accepts for a layout, and each value is that layout's resource id. A key that
     * differs from the literal in the matching switch case would let getLayoutId and getDataBinder
     * disagree about the same view.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * Holds nineteen entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A plain
         * HashMap is used because its keys are strings rather than int ids.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

        static {
            // All keys end in "_0", the only variant that getDataBinder accepts for each layout.
            sKeys.put("layout/activity_device_menu_scanning_0", R.layout.activity_device_menu_scanning);
            sKeys.put("layout/fragment_device_menu_system_0", R.layout.fragment_device_menu_system);
            sKeys.put("layout/fragment_menu_help_0", R.layout.fragment_menu_help);
            sKeys.put("layout/item_boolean_0", R.layout.item_boolean);
            sKeys.put("layout/item_date_time_0", R.layout.item_date_time);
            sKeys.put("layout/item_event_0", R.layout.item_event);
            sKeys.put("layout/item_header_0", R.layout.item_header);
            sKeys.put("layout/item_help_0", R.layout.item_help);
            sKeys.put("layout/item_info_countdown_0", R.layout.item_info_countdown);
            sKeys.put("layout/item_info_parameter_0", R.layout.item_info_parameter);
            sKeys.put("layout/item_info_text_0", R.layout.item_info_text);
            sKeys.put("layout/item_link_0", R.layout.item_link);
            sKeys.put("layout/item_long_text_0", R.layout.item_long_text);
            sKeys.put("layout/item_numerical_0", R.layout.item_numerical);
            sKeys.put("layout/item_option_0", R.layout.item_option);
            sKeys.put("layout/item_send_to_group_0", R.layout.item_send_to_group);
            sKeys.put("layout/item_text_settings_0", R.layout.item_text_settings);
            sKeys.put("layout/item_time_settings_0", R.layout.item_time_settings);
            sKeys.put("layout/menu_item_time_0", R.layout.menu_item_time);
        }
    }
}

/*
 * Builds the binding object for each of this module's three layouts from a layout resource id and
 * an inflated, tagged root view. It also answers two reverse lookups: from a layout tag string to
 * its resource id, and from a numeric binding variable id to its name. A resource id is first
 * mapped to a small local id from 1 to 3 through a static table. The root view's tag must then
 * equal the expected tag string before the binding is constructed. Layouts and variables of other
 * modules are left to the mappers returned by collectDependencies.
 */
package com.welmevik.devicelist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicelist.databinding.FragmentDeviceListBindingImpl;
import com.welmevik.devicelist.databinding.ItemDeviceListBindingImpl;
import com.welmevik.devicelist.databinding.ItemSlaveListBindingImpl;
import com.welmevik.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBindMapper implementation for this module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a local id from 1 to 3. SparseIntArray.get returns 0 for an
     * id that is not present, and getDataBinder reads that 0 as a layout outside this module.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, 1);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_list, 2);

        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slave_list, 3);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 matches the six dependency mappers added below, each serving another
        // module's layouts and variables.
        final ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welmevik.common.features.DataBinderMapperImpl());
        result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        result.add(new com.welmevik.featuredevicefirmware.DataBinderMapperImpl());
        result.add(new com.welmevik.menu.DataBinderMapperImpl());
        result.add(new common.resources.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from the table yields 0, so control skips the switch and the method
        // returns null rather than throwing. Example: R.layout.item_slave_list maps to 3, and a
        // view tagged "layout/item_slave_list_0" then produces an ItemSlaveListBindingImpl.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched, so this path throws instead
            // of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/fragment_device_list_0".equals(tag)) {
                        return new FragmentDeviceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/item_device_list_0".equals(tag)) {
                        return new ItemDeviceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_device_list is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/item_slave_list_0".equals(tag)) {
                        return new ItemSlaveListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_slave_list is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag, or one not present in InnerLayoutIdLookup, gives 0, the same "unknown" value
        // the layout table uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup is made. Otherwise a known layout id
        // only gets its first view's tag checked, and the result is null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so any id outside 0 to 14 gives
        // null.
        return InnerBrLookup.sKeys.get(localId);
    }

    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<>(15);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "addressViewModel");
            sKeys.put(2, "groupManager");
            sKeys.put(3, "listener");
            sKeys.put(4, "negativeButtonText");
            sKeys.put(5, "negativeButtonVisibility");
            sKeys.put(6, "positiveButtonEnable");
            sKeys.put(7, "positiveButtonText");
            sKeys.put(8, "positiveButtonVisibility");
            sKeys.put(9, "props");
            sKeys.put(10, "title");
            sKeys.put(11, "userManager");
            sKeys.put(12, "validityDate");
            sKeys.put(13, "viewModel");
            sKeys.put(14, "viewState");
        }
    }

    public static final class InnerLayoutIdLookup {
        /**
         * Inverse of the tag check in getDataBinder: each tag string maps back to its layout
         * resource id. These keys must stay identical to the strings compared there.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(3);

        static {
            sKeys.put("layout/fragment_device_list_0", R.layout.fragment_device_list);
            sKeys.put("layout/item_device_list_0", R.layout.item_device_list);
            sKeys.put("layout/item_slave_list_0", R.layout.item_slave_list);
        }
    }
}

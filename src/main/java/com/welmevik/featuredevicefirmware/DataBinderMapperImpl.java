/*
 * Resolves this module's two layouts to their binding classes and lists other modules' mappers as
 * dependencies. getLayoutId turns a tag string into a layout constant. getDataBinder turns a
 * layout constant into an internal index, 1 or 2, then checks the root view's tag before it builds
 * the matching binding. convertBrIdToString turns a variable id into its name.
 */
package com.welmevik.featuredevicefirmware;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.featuredevicefirmware.databinding.CloudFirmwareButtonsBindingImpl;
import com.welmevik.featuredevicefirmware.databinding.FragmentCloudFirmwareUpdateBindingImpl;
import com.welmevik.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout constant to an internal index; SparseIntArray.get returns 0 for an unknown
     * key, and getDataBinder treats 0 as a layout this mapper does not handle.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    public static final class InnerBrLookup {
        /**
         * Holds variable ids 0 to 14 and their names; convertBrIdToString returns null for any id
         * outside this range.
         */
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
         * Maps a tag string to a layout constant, for getLayoutId.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/cloud_firmware_buttons_0", R.layout.cloud_firmware_buttons);
            sKeys.put("layout/fragment_cloud_firmware_update_0", R.layout.fragment_cloud_firmware_update);
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_firmware_buttons, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_firmware_update, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity matches the six mappers added, which cover layouts outside this module's
        // two tables.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(6);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welmevik.common.features.DataBinderMapperImpl());
        arrayList.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        arrayList.add(new com.welmevik.devicediscovery.DataBinderMapperImpl());
        arrayList.add(new com.welmevik.menu.DataBinderMapperImpl());
        arrayList.add(new common.resources.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: an unknown layout gives 0, so null is returned before the view's tag is read.
        int i = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (i <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag != null) {
            // The tag must equal the exact string ending in _0. A different non-null tag for a
            // known layout throws IllegalArgumentException instead of returning null.
            if (i == 1) {
                if ("layout/cloud_firmware_buttons_0".equals(tag)) {
                    return new CloudFirmwareButtonsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cloud_firmware_buttons is invalid. Received: " + tag);
            } else if (i != 2) {
                return null;
            } else {
                if ("layout/fragment_cloud_firmware_update_0".equals(tag)) {
                    return new FragmentCloudFirmwareUpdateBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cloud_firmware_update is invalid. Received: " + tag);
            }
        } else {
            // A known layout whose root view has no tag fails here rather than returning null.
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0.
        if (tag == null) {
            return 0;
        }
        Integer num = InnerLayoutIdLookup.sKeys.get(tag);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This form never builds a binding. It returns null when the array is null or empty, when
        // the layout is unknown, or when the first view has a tag. It throws only when the first
        // view of a known layout has no tag.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}

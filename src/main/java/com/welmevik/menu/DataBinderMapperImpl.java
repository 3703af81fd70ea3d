/*
 * Maps this module's two data-bound layouts to their binding classes for the data binding library.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a local index. getDataBinder
 * then checks the root view's tag against the expected layout tag before building the binding.
 * getLayoutId does the reverse lookup from tag to resource id, and convertBrIdToString names the
 * bindable variable ids. collectDependencies lists the mappers of other modules and of the
 * androidx base adapters, which the library also queries.
 */
package com.welmevik.menu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.menu.databinding.ItemMenuTitleBindingImpl;
import com.welmevik.menu.databinding.ItemSubMenuBindingImpl;
import com.welmevik.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The values start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
     * layout does not belong to this module.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(R.layout.item_menu_title, 1);
        sparseIntArray.put(R.layout.item_sub_menu, 2);
    }

    public static final class InnerBrLookup {
        /**
         * Variable ids 0 to 7 with their names; convertBrIdToString gets null for any id outside
         * that range.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(8);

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
         * The keys match the root-view tags that getDataBinder checks for each layout.
         */
        public static final HashMap<String, Integer> sKeys;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(2);
            sKeys = hashMap;
            hashMap.put("layout/item_menu_title_0", Integer.valueOf(R.layout.item_menu_title));
            hashMap.put("layout/item_sub_menu_0", Integer.valueOf(R.layout.item_sub_menu));
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below.
        ArrayList arrayList = new ArrayList(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welmevik.common.features.DataBinderMapperImpl());
        arrayList.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        arrayList.add(new com.welmevik.productregistration.DataBinderMapperImpl());
        arrayList.add(new common.resources.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, an unknown layout id gives 0, skips the block and returns null, leaving the
        // layout to another mapper.
        int i = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (i > 0) {
            Object tag = view.getTag();
            // A layout that this module owns must carry its tag, so a missing tag throws instead
            // of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (i == 1) {
                // The tag has to match exactly; any other tag throws and reports the value it
                // received.
                if ("layout/item_menu_title_0".equals(tag)) {
                    return new ItemMenuTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_menu_title is invalid. Received: " + tag);
            }
            if (i == 2) {
                if ("layout/item_sub_menu_0".equals(tag)) {
                    return new ItemSubMenuBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_sub_menu is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag and an unknown tag both return 0, which means no layout.
        if (tag == null || (num = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // The multi-root lookup never builds a binding: it returns null for an unknown layout or a
        // tagged first view, and throws only when the first view of a known layout has no tag.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}

/*
 * Maps the history module's layout resource ids to their binding classes and back, and names
 * binding variable ids. A layout id is first turned into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string, and only on a match is the binding built over that view. getLayoutId
 * goes the other way, from such a tag to the resource id. collectDependencies returns the mappers
 * of other modules alongside this one.
 */
package com.welmevik.history;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.history.databinding.ActivityChartsBindingImpl;
import com.welmevik.history.databinding.FragmentHistoryBindingImpl;
import com.welmevik.history.databinding.ItemChartParameterBindingImpl;
import com.welmevik.history.databinding.ItemHistoryBindingImpl;
import com.welmevik.history.databinding.ItemHistoryHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
     * mean "not a layout of this module".
     */
    private static final int LAYOUT_ACTIVITYCHARTS = 1;
    private static final int LAYOUT_FRAGMENTHISTORY = 2;
    private static final int LAYOUT_ITEMCHARTPARAMETER = 3;
    private static final int LAYOUT_ITEMHISTORY = 4;
    private static final int LAYOUT_ITEMHISTORYHEADER = 5;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.activity_charts, LAYOUT_ACTIVITYCHARTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_chart_parameter, LAYOUT_ITEMCHARTPARAMETER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_history, LAYOUT_ITEMHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_history_header, LAYOUT_ITEMHISTORYHEADER);
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout id not put in the static block yields 0, the test below fails, and the
        // method returns null instead of throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view of a known layout that has no tag ends in a RuntimeException rather than a
            // null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCHARTS: {
                    // equals is called on the literal, so a tag that is not this exact String
                    // reaches the IllegalArgumentException below rather than failing on a cast.
                    if ("layout/activity_charts_0".equals(tag)) {
                        return new ActivityChartsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_charts is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHISTORY: {
                    if ("layout/fragment_history_0".equals(tag)) {
                        return new FragmentHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHARTPARAMETER: {
                    if ("layout/item_chart_parameter_0".equals(tag)) {
                        return new ItemChartParameterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chart_parameter is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHISTORY: {
                    if ("layout/item_history_0".equals(tag)) {
                        return new ItemHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHISTORYHEADER: {
                    if ("layout/item_history_header_0".equals(tag)) {
                        return new ItemHistoryHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_history_header is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
        // Null and unknown tags both give 0, the same "not found" value the layout lookup uses.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get yields null for any id outside 0 to 8.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity matches the five mappers added below, and the list keeps the order in which
        // they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welmevik.common.features.DataBinderMapperImpl());
        result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        result.add(new com.welmevik.menu.DataBinderMapperImpl());
        result.add(new common.resources.DataBinderMapperImpl());
        return result;
    }

    public static final class InnerBrLookup {
        /**
         * Keys are binding variable ids and values are their names; id 0, "_all", is the data
         * binding id that stands for every property.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "addressViewModel");
            sKeys.put(2, "groupManager");
            sKeys.put(3, "item");
            sKeys.put(4, "listener");
            sKeys.put(5, "props");
            sKeys.put(6, "title");
            sKeys.put(7, "validityDate");
            sKeys.put(8, "viewModel");
        }
    }

    public static final class InnerLayoutIdLookup {
        /**
         * This map is the inverse of the tag strings checked in getDataBinder; each entry must
         * stay in step with its case there, or getLayoutId and getDataBinder will disagree.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/activity_charts_0", com.welmevik.pro.R.layout.activity_charts);
            sKeys.put("layout/fragment_history_0", com.welmevik.pro.R.layout.fragment_history);
            sKeys.put("layout/item_chart_parameter_0", com.welmevik.pro.R.layout.item_chart_parameter);
            sKeys.put("layout/item_history_0", com.welmevik.pro.R.layout.item_history);
            sKeys.put("layout/item_history_header_0", com.welmevik.pro.R.layout.item_history_header);
        }
    }
}

/*
 * Resolves layout resource ids and root view tags to the binding classes of this module's eight
 * layouts, and names its binding variable ids. getDataBinder turns a layout id into a case number
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way, from
 * tag to layout id, through InnerLayoutIdLookup. Layouts not known here give null or 0, which
 * leaves them to the mappers returned by collectDependencies, and every lookup table is static and
 * filled once in a static initializer.
 */
package com.welmevik.common.features;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.common.features.databinding.ActivityWebviewBindingImpl;
import com.welmevik.common.features.databinding.DialogPushNotificationsBindingImpl;
import com.welmevik.common.features.databinding.FragmentFeatureFlagsBindingImpl;
import com.welmevik.common.features.databinding.FragmentLogsBindingImpl;
import com.welmevik.common.features.databinding.FragmentTorlaRixBindingImpl;
import com.welmevik.common.features.databinding.ItemSettingPickerBindingImpl;
import com.welmevik.common.features.databinding.ItemViewSelectionBindingImpl;
import com.welmevik.common.features.databinding.LayoutGiveawayBindingImpl;
import com.welmevik.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id handled here to a switch case from 1 to 8 in getDataBinder;
     * SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not handled by this
     * mapper.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    /**
     * Returns the mappers of the libraries this module depends on, so that layouts and variable
     * ids defined there are resolved by their own mappers rather than by this one.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        result.add(new common.resources.DataBinderMapperImpl());
        return result;
    }

    static {
        // Case numbers must stay in step with the switch in getDataBinder; for example
        // fragment_logs maps to 4, and case 4 builds FragmentLogsBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_push_notifications, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feature_flags, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logs, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_agreements, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_picker, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_selection, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_giveaway, 8);
    }

    /**
     * Builds the binding for a single-root layout. For example, R.layout.fragment_logs gives
     * internalId 4; a root tag of "layout/fragment_logs_0" then returns a new
     * FragmentLogsBindingImpl, and any other non-null tag throws IllegalArgumentException with the
     * tag it received.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout missing from the lookup reads as 0, so null is returned and another mapper gets
        // the chance to bind it.
        if (internalId <= 0) {
            return null;
        }
        // The root's tag identifies which layout variant was inflated, so a layout known here
        // whose root has no tag is treated as an error, not as a miss.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (internalId) {
            case 1:
                if ("layout/activity_webview_0".equals(tag)) {
                    return new ActivityWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            case 2:
                if ("layout/dialog_push_notifications_0".equals(tag)) {
                    return new DialogPushNotificationsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_push_notifications is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_feature_flags_0".equals(tag)) {
                    return new FragmentFeatureFlagsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_feature_flags is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_logs_0".equals(tag)) {
                    return new FragmentLogsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_logs is invalid. Received: " + tag);
            case 5:
                if ("layout/fragment_review_agreements_0".equals(tag)) {
                    return new FragmentTorlaRixBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_review_agreements is invalid. Received: " + tag);
            case 6:
                if ("layout/item_setting_picker_0".equals(tag)) {
                    return new ItemSettingPickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_setting_picker is invalid. Received: " + tag);
            case 7:
                if ("layout/item_view_selection_0".equals(tag)) {
                    return new ItemViewSelectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_view_selection is invalid. Received: " + tag);
            case 8:
                if ("layout/layout_giveaway_0".equals(tag)) {
                    return new LayoutGiveawayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_giveaway is invalid. Received: " + tag);
            // Not reached with the current lookup, which only holds the values 1 to 8.
            default:
                return null;
        }
    }

    /**
     * The multi-root variant never builds a binding. It returns null for a null or empty array, an
     * unknown layout or a tagged first view, and throws only when the layout is known here and its
     * first view has no tag.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverses the tag check in getDataBinder: a root tag such as "layout/item_view_selection_0"
     * becomes R.layout.item_view_selection, and a null tag or one not in the map gives 0.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer result;
        if (tag == null || (result = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return result.intValue();
    }

    /**
     * Returns the variable name for ids 0 to 4 from InnerBrLookup, and null for any other id,
     * because SparseArray.get returns null on a missing key.
     */
    @Override // androidx.databinding.DataBinderMapper
    public final String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys;

        static {
            SparseArray<String> result = new SparseArray<>(5);
            sKeys = result;
            result.put(0, "_all");
            result.put(1, "listener");
            result.put(2, "title");
            result.put(3, "validityDate");
            result.put(4, "viewModel");
        }
    }

    /**
     * Keys are the same tag strings that getDataBinder compares against, so adding a layout means
     * updating this map, INTERNAL_LAYOUT_ID_LOOKUP and the switch together.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys;

        static {
            HashMap<String, Integer> result = new HashMap<>(8);
            sKeys = result;
            result.put("layout/activity_webview_0", Integer.valueOf(R.layout.activity_webview));
            result.put("layout/dialog_push_notifications_0", Integer.valueOf(R.layout.dialog_push_notifications));
            result.put("layout/fragment_feature_flags_0", Integer.valueOf(R.layout.fragment_feature_flags));
            result.put("layout/fragment_logs_0", Integer.valueOf(R.layout.fragment_logs));
            result.put("layout/fragment_review_agreements_0", Integer.valueOf(R.layout.fragment_review_agreements));
            result.put("layout/item_setting_picker_0", Integer.valueOf(R.layout.item_setting_picker));
            result.put("layout/item_view_selection_0", Integer.valueOf(R.layout.item_view_selection));
            result.put("layout/layout_giveaway_0", Integer.valueOf(R.layout.layout_giveaway));
        }
    }
}

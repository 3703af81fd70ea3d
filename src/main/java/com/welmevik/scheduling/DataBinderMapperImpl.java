/*
 * Resolves data-binding objects for the layouts of this module and translates between layout
 * resource ids, layout tag strings and binding-variable ids. A resource id is first narrowed to a
 * local index from 1 to 41 through a sparse table. The index picks a switch case, which checks
 * that the view's tag is the expected layout tag string before constructing the matching binding
 * class. Two nested classes hold the reverse tables: one from tag string to resource id, one from
 * variable id to variable name. Unknown layouts produce null rather than an error, and a second
 * set of mappers from other modules is listed for those layouts.
 */
package com.welmevik.scheduling;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;
import com.welmevik.scheduling.databinding.FragmentAddModeBindingImpl;
import com.welmevik.scheduling.databinding.FragmentCopyScheduleBindingImpl;
import com.welmevik.scheduling.databinding.FragmentEditModeBindingImpl;
import com.welmevik.scheduling.databinding.FragmentEditModeConfigurationBindingImpl;
import com.welmevik.scheduling.databinding.FragmentEventModeSelectionBindingImpl;
import com.welmevik.scheduling.databinding.FragmentEventTimeBindingImpl;
import com.welmevik.scheduling.databinding.FragmentModeInfoBindingImpl;
import com.welmevik.scheduling.databinding.FragmentModeSelectionBindingImpl;
import com.welmevik.scheduling.databinding.FragmentScheduleModeBindingImpl;
import com.welmevik.scheduling.databinding.FragmentScheduleModeSettingsBindingImpl;
import com.welmevik.scheduling.databinding.FragmentSmartHomeModeBindingImpl;
import com.welmevik.scheduling.databinding.FragmentVacationBindingImpl;
import com.welmevik.scheduling.databinding.FragmentVacationCreateEditBindingImpl;
import com.welmevik.scheduling.databinding.FragmentVacationTimeBindingImpl;
import com.welmevik.scheduling.databinding.FragmentWeekFormatBindingImpl;
import com.welmevik.scheduling.databinding.FragmentWeekFormatConfirmationBindingImpl;
import com.welmevik.scheduling.databinding.FragmentWeekScheduleRootBindingImpl;
import com.welmevik.scheduling.databinding.ItemButtonsBindingImpl;
import com.welmevik.scheduling.databinding.ItemCalendarBindingImpl;
import com.welmevik.scheduling.databinding.ItemChangeWeekFormatBindingImpl;
import com.welmevik.scheduling.databinding.ItemDayScheduleViewBindingImpl;
import com.welmevik.scheduling.databinding.ItemEndTimeBindingImpl;
import com.welmevik.scheduling.databinding.ItemModeEditBindingImpl;
import com.welmevik.scheduling.databinding.ItemModeInfoBindingImpl;
import com.welmevik.scheduling.databinding.ItemModeSelectionBindingImpl;
import com.welmevik.scheduling.databinding.ItemModeSettingsBindingImpl;
import com.welmevik.scheduling.databinding.ItemScheduleHeaderBindingImpl;
import com.welmevik.scheduling.databinding.ItemScheduleModeSwitchBindingImpl;
import com.welmevik.scheduling.databinding.ItemScheduleOptionBindingImpl;
import com.welmevik.scheduling.databinding.ItemSettingDetailOptionBindingImpl;
import com.welmevik.scheduling.databinding.ItemSettingDetailToggleBindingImpl;
import com.welmevik.scheduling.databinding.ItemSettingDetailsBindingImpl;
import com.welmevik.scheduling.databinding.ItemSettingPlusminusBindingImpl;
import com.welmevik.scheduling.databinding.ItemSettingSliderBindingImpl;
import com.welmevik.scheduling.databinding.ItemSmartHomeModeSwitchBindingImpl;
import com.welmevik.scheduling.databinding.ItemTimeBindingImpl;
import com.welmevik.scheduling.databinding.ItemTitleMessageBindingImpl;
import com.welmevik.scheduling.databinding.ItemVacationCalendarBindingImpl;
import com.welmevik.scheduling.databinding.ItemWeekFormatBindingImpl;
import com.welmevik.scheduling.databinding.ViewDayScheduleHeaderBindingImpl;
import com.welmevik.scheduling.databinding.WeekScheduleFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data-binding library's lookups for this module. Its state is held only in static
 * tables filled once when each class is initialised, so every instance gives the same answers and
 * may be created freely. The three layout tables must agree: each layout needs an index entry
 * here, a case in the single-view switch with its exact tag string, and a matching key in
 * InnerLayoutIdLookup, or lookups for it fail in one direction.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a dense local index from 1 to 41, so the switch below can
     * branch on small constants. Index 0 is never stored, because SparseIntArray.get returns 0 for
     * a missing key and the callers read 0 as "layout not handled here". The capacity of 41 equals
     * the number of entries put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

    static {
        // Indices are given in alphabetical order of layout name; the order itself carries no
        // meaning, but each number must match the case of the same layout in the switch, so
        // renumbering one entry means changing its case too.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_mode, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_copy_schedule, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_mode, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_mode_configuration, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_mode_selection, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_time, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mode_info, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mode_selection, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_mode, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_mode_settings, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_home_mode, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vacation, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vacation_create_edit, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vacation_time, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_format, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_format_confirmation, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_schedule_root, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buttons, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_week_format, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day_schedule_view, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_end_time, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_edit, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_info, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_selection, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_settings, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_header, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_mode_switch, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_option, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_detail_option, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_detail_toggle, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_details, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_plusminus, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_slider, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_home_mode_switch, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_message, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vacation_calendar, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_week_format, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_day_schedule_header, 40);
        // Last entry, index 41; a new layout would take 42 here and need a case 42 in the switch
        // and a key in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.week_schedule_fragment, 41);
    }

    /**
     * Builds the binding for a single root view. It takes the layout resource id, converts it to a
     * local index, checks the view's tag against the tag string expected for that layout, and
     * constructs the binding class for that layout. It returns null when the layout is not one of
     * this module's, which lets other mappers be asked; it throws when the layout is known but the
     * view's tag is missing or does not match.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id absent from the table yields 0, so any layout from another module falls
        // through to the final null return without touching the view.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only known layouts reach the tag check; the tag is read after this so an unknown layout
        // never throws, even on a view with no tag.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view carries no tag cannot be matched to a binding class,
            // so this throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case compares the tag with one fixed string of the form "layout/<name>_0"
                // and either returns a new binding or throws an IllegalArgumentException that
                // includes the received tag. For example, layoutId R.layout.fragment_vacation maps
                // to 12, case 12 requires the tag "layout/fragment_vacation_0", and a match
                // returns FragmentVacationBindingImpl; a view carrying the tag of any other layout
                // throws.
                switch (localizedLayoutId) {
                    case 1:
                        // equals is called on the constant rather than on the tag, so a tag of any
                        // type, such as a non-String object, simply fails the comparison and leads
                        // to the exception below.
                        if ("layout/fragment_add_mode_0".equals(tag)) {
                            return new FragmentAddModeBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_add_mode is invalid. Received: " + tag);
                    case 2:
                        if ("layout/fragment_copy_schedule_0".equals(tag)) {
                            return new FragmentCopyScheduleBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_copy_schedule is invalid. Received: " + tag);
                    case 3:
                        if ("layout/fragment_edit_mode_0".equals(tag)) {
                            return new FragmentEditModeBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_edit_mode is invalid. Received: " + tag);
                    case 4:
                        if ("layout/fragment_edit_mode_configuration_0".equals(tag)) {
                            return new FragmentEditModeConfigurationBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_edit_mode_configuration is invalid. Received: " + tag);
                    case 5:
                        if ("layout/fragment_event_mode_selection_0".equals(tag)) {
                            return new FragmentEventModeSelectionBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_event_mode_selection is invalid. Received: " + tag);
                    case 6:
                        if ("layout/fragment_event_time_0".equals(tag)) {
                            return new FragmentEventTimeBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_event_time is invalid. Received: " + tag);
                    case 7:
                        if ("layout/fragment_mode_info_0".equals(tag)) {
                            return new FragmentModeInfoBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_mode_info is invalid. Received: " + tag);
                    case 8:
                        if ("layout/fragment_mode_selection_0".equals(tag)) {
                            return new FragmentModeSelectionBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_mode_selection is invalid. Received: " + tag);
                    case 9:
                        if ("layout/fragment_schedule_mode_0".equals(tag)) {
                            return new FragmentScheduleModeBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_schedule_mode is invalid. Received: " + tag);
                    case 10:
                        if ("layout/fragment_schedule_mode_settings_0".equals(tag)) {
                            return new FragmentScheduleModeSettingsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_schedule_mode_settings is invalid. Received: " + tag);
                    case 11:
                        if ("layout/fragment_smart_home_mode_0".equals(tag)) {
                            return new FragmentSmartHomeModeBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_smart_home_mode is invalid. Received: " + tag);
                    case 12:
                        if ("layout/fragment_vacation_0".equals(tag)) {
                            return new FragmentVacationBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_vacation is invalid. Received: " + tag);
                    case 13:
                        if ("layout/fragment_vacation_create_edit_0".equals(tag)) {
                            return new FragmentVacationCreateEditBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_vacation_create_edit is invalid. Received: " + tag);
                    case 14:
                        if ("layout/fragment_vacation_time_0".equals(tag)) {
                            return new FragmentVacationTimeBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_vacation_time is invalid. Received: " + tag);
                    case 15:
                        if ("layout/fragment_week_format_0".equals(tag)) {
                            return new FragmentWeekFormatBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_week_format is invalid. Received: " + tag);
                    case 16:
                        if ("layout/fragment_week_format_confirmation_0".equals(tag)) {
                            return new FragmentWeekFormatConfirmationBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_week_format_confirmation is invalid. Received: " + tag);
                    case 17:
                        if ("layout/fragment_week_schedule_root_0".equals(tag)) {
                            return new FragmentWeekScheduleRootBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_week_schedule_root is invalid. Received: " + tag);
                    case 18:
                        if ("layout/item_buttons_0".equals(tag)) {
                            return new ItemButtonsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_buttons is invalid. Received: " + tag);
                    case 19:
                        if ("layout/item_calendar_0".equals(tag)) {
                            return new ItemCalendarBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
                    case 20:
                        if ("layout/item_change_week_format_0".equals(tag)) {
                            return new ItemChangeWeekFormatBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_change_week_format is invalid. Received: " + tag);
                    case 21:
                        if ("layout/item_day_schedule_view_0".equals(tag)) {
                            return new ItemDayScheduleViewBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_day_schedule_view is invalid. Received: " + tag);
                    case 22:
                        if ("layout/item_end_time_0".equals(tag)) {
                            return new ItemEndTimeBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_end_time is invalid. Received: " + tag);
                    case 23:
                        if ("layout/item_mode_edit_0".equals(tag)) {
                            return new ItemModeEditBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mode_edit is invalid. Received: " + tag);
                    case 24:
                        if ("layout/item_mode_info_0".equals(tag)) {
                            return new ItemModeInfoBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mode_info is invalid. Received: " + tag);
                    case 25:
                        if ("layout/item_mode_selection_0".equals(tag)) {
                            return new ItemModeSelectionBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mode_selection is invalid. Received: " + tag);
                    case 26:
                        if ("layout/item_mode_settings_0".equals(tag)) {
                            return new ItemModeSettingsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mode_settings is invalid. Received: " + tag);
                    case 27:
                        if ("layout/item_schedule_header_0".equals(tag)) {
                            return new ItemScheduleHeaderBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_schedule_header is invalid. Received: " + tag);
                    case 28:
                        if ("layout/item_schedule_mode_switch_0".equals(tag)) {
                            return new ItemScheduleModeSwitchBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_schedule_mode_switch is invalid. Received: " + tag);
                    case 29:
                        if ("layout/item_schedule_option_0".equals(tag)) {
                            return new ItemScheduleOptionBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_schedule_option is invalid. Received: " + tag);
                    case 30:
                        if ("layout/item_setting_detail_option_0".equals(tag)) {
                            return new ItemSettingDetailOptionBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_setting_detail_option is invalid. Received: " + tag);
                    case 31:
                        if ("layout/item_setting_detail_toggle_0".equals(tag)) {
                            return new ItemSettingDetailToggleBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_setting_detail_toggle is invalid. Received: " + tag);
                    case 32:
                        if ("layout/item_setting_details_0".equals(tag)) {
                            return new ItemSettingDetailsBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_setting_details is invalid. Received: " + tag);
                    case 33:
                        if ("layout/item_setting_plusminus_0".equals(tag)) {
                            return new ItemSettingPlusminusBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_setting_plusminus is invalid. Received: " + tag);
                    case 34:
                        if ("layout/item_setting_slider_0".equals(tag)) {
                            return new ItemSettingSliderBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_setting_slider is invalid. Received: " + tag);
                    case 35:
                        if ("layout/item_smart_home_mode_switch_0".equals(tag)) {
                            return new ItemSmartHomeModeSwitchBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_smart_home_mode_switch is invalid. Received: " + tag);
                    case 36:
                        if ("layout/item_time_0".equals(tag)) {
                            return new ItemTimeBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_time is invalid. Received: " + tag);
                    case 37:
                        if ("layout/item_title_message_0".equals(tag)) {
                            return new ItemTitleMessageBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_title_message is invalid. Received: " + tag);
                    case 38:
                        if ("layout/item_vacation_calendar_0".equals(tag)) {
                            return new ItemVacationCalendarBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_vacation_calendar is invalid. Received: " + tag);
                    case 39:
                        if ("layout/item_week_format_0".equals(tag)) {
                            return new ItemWeekFormatBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_week_format is invalid. Received: " + tag);
                    case 40:
                        if ("layout/view_day_schedule_header_0".equals(tag)) {
                            // The binding for view_day_schedule_header is constructed from an
                            // array of root views rather than one view, so the single view is
                            // wrapped in a one-element array; the array overload of getDataBinder
                            // below handles the same layout with several roots.
                            return new ViewDayScheduleHeaderBindingImpl(bindingComponent, new View[]{view});
                        }
                        throw new IllegalArgumentException("The tag for view_day_schedule_header is invalid. Received: " + tag);
                    case 41:
                        if ("layout/week_schedule_fragment_0".equals(tag)) {
                            return new WeekScheduleFragmentBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for week_schedule_fragment is invalid. Received: " + tag);
                    // Any index without a case returns null, in the same way as a layout absent
                    // from the table.
                    default:
                        return null;
                }
            }
        } else {
            // Reached when the table gave 0, meaning the layout id is not one of the 41 handled
            // here.
            return null;
        }
    }

    /**
     * Builds a binding from several root views. Only the layout at index 40,
     * view_day_schedule_header, is handled; every other layout returns null from this overload
     * even if the single-view overload knows it. The tag is read from the first view alone.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array has no first view to read a tag from, so it returns null before
        // any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same table lookup as the single-view overload; 0 means the layout is not handled here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Negative values never come from the table, since all stored indices are 1 to 41, so this
        // test acts as the "missing" check.
        if (localizedLayoutId <= 0) {
            return null;
        }

        // Only views[0] is inspected; the other views in the array are passed on to the binding
        // unchecked.
        Object tag = views[0].getTag();
        // The null-tag check comes before the index check, so a known layout other than index 40
        // whose first view has no tag throws here rather than returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (localizedLayoutId != 40) {
            return null;
        } else {
            // The tag must be exactly "layout/view_day_schedule_header_0"; any other value throws
            // with the received tag in the message.
            if ("layout/view_day_schedule_header_0".equals(tag)) {
                return new ViewDayScheduleHeaderBindingImpl(bindingComponent, views);
            }
            throw new IllegalArgumentException("The tag for view_day_schedule_header is invalid. Received: " + tag);
        }
    }

    /**
     * Reverse of the tag check in getDataBinder: turns a layout tag string back into its layout
     * resource id through InnerLayoutIdLookup. It returns 0 for a null tag or an unknown tag, so
     * callers can use 0 as "not found".
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // The null test comes first because HashMap accepts a null key and would simply return
        // null, but testing it directly avoids the lookup; the assignment inside the condition
        // reads the map once and keeps the result for the return.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // The Integer is unboxed here; it cannot be null at this point because the condition above
        // already returned 0 in that case.
        return tmpVal;
    }

    /**
     * Gives the name of a binding variable for its numeric id, using InnerBrLookup.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so any id outside 0 to 26 yields
        // null rather than throwing.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Lists the mappers of other modules and of the data-binding base adapters, so that layouts
     * and ids not handled here can be resolved by them. Each call creates a new list with new
     * mapper instances; nothing is cached in this class.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added below, so the list does not grow.
        List<DataBinderMapper> result = new ArrayList<>(4);
        // The base-adapters mapper comes from the data-binding library itself; the next three
        // belong to other modules of the program, and their own answers are not checked here.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welmevik.common.features.DataBinderMapperImpl());
        result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        result.add(new common.resources.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the table of binding-variable names by numeric id, read by convertBrIdToString.
     */
    public static final class InnerBrLookup {
        /**
         * Capacity 27 matches the ids 0 to 26 put below; the ids are contiguous, and after id 0
         * the names run in alphabetical order.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(27);

        static {
            // Id 0 is the name "_all", placed ahead of the alphabetical run; every other variable
            // name takes the next id in alphabetical order, so "cancelButtonText" is 1 and
            // "viewModel" is 26.
            sKeys.put(0, "_all");
            sKeys.put(1, "cancelButtonText");
            sKeys.put(2, "disableButtonText");
            sKeys.put(3, "displayText");
            sKeys.put(4, "displayValue");
            sKeys.put(5, "headerText");
            sKeys.put(6, "isEditMode");
            sKeys.put(7, "isEnableVacation");
            sKeys.put(8, "isInEditMode");
            sKeys.put(9, "isNamedVacation");
            sKeys.put(10, "item");
            sKeys.put(11, "listener");
            sKeys.put(12, "negativeButtonText");
            sKeys.put(13, "nextButtonText");
            sKeys.put(14, "positiveButtonText");
            sKeys.put(15, "props");
            sKeys.put(16, "rotation");
            sKeys.put(17, "seekValue");
            sKeys.put(18, "selectedFormat");
            sKeys.put(19, "settingVisibility");
            sKeys.put(20, "timeProps");
            sKeys.put(21, "title");
            sKeys.put(22, "titleProps");
            sKeys.put(23, "toggleValue");
            sKeys.put(24, "validityDate");
            sKeys.put(25, "value");
            // The highest id is 26; an id of 27 or more has no name and convertBrIdToString
            // returns null for it.
            sKeys.put(26, "viewModel");
        }
    }

    /**
     * Holds the reverse layout table from tag string to layout resource id, read by getLayoutId.
     * Its keys must be the same strings the switch in getDataBinder compares against, and its
     * values the same resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so that a tag read
     * from a view maps back to a layout that getDataBinder can bind.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * Sized for the 41 entries below, one per layout in INTERNAL_LAYOUT_ID_LOOKUP; each key
         * has the form "layout/<name>_0".
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(41);

        static {
            // Integer.valueOf boxes the resource id explicitly; getLayoutId unboxes it again on
            // return.
            sKeys.put("layout/fragment_add_mode_0", Integer.valueOf(R.layout.fragment_add_mode));
            sKeys.put("layout/fragment_copy_schedule_0", Integer.valueOf(R.layout.fragment_copy_schedule));
            sKeys.put("layout/fragment_edit_mode_0", Integer.valueOf(R.layout.fragment_edit_mode));
            sKeys.put("layout/fragment_edit_mode_configuration_0", Integer.valueOf(R.layout.fragment_edit_mode_configuration));
            sKeys.put("layout/fragment_event_mode_selection_0", Integer.valueOf(R.layout.fragment_event_mode_selection));
            sKeys.put("layout/fragment_event_time_0", Integer.valueOf(R.layout.fragment_event_time));
            sKeys.put("layout/fragment_mode_info_0", Integer.valueOf(R.layout.fragment_mode_info));
            sKeys.put("layout/fragment_mode_selection_0", Integer.valueOf(R.layout.fragment_mode_selection));
            sKeys.put("layout/fragment_schedule_mode_0", Integer.valueOf(R.layout.fragment_schedule_mode));
            sKeys.put("layout/fragment_schedule_mode_settings_0", Integer.valueOf(R.layout.fragment_schedule_mode_settings));
            sKeys.put("layout/fragment_smart_home_mode_0", Integer.valueOf(R.layout.fragment_smart_home_mode));
            sKeys.put("layout/fragment_vacation_0", Integer.valueOf(R.layout.fragment_vacation));
            sKeys.put("layout/fragment_vacation_create_edit_0", Integer.valueOf(R.layout.fragment_vacation_create_edit));
            sKeys.put("layout/fragment_vacation_time_0", Integer.valueOf(R.layout.fragment_vacation_time));
            sKeys.put("layout/fragment_week_format_0", Integer.valueOf(R.layout.fragment_week_format));
            sKeys.put("layout/fragment_week_format_confirmation_0", Integer.valueOf(R.layout.fragment_week_format_confirmation));
            sKeys.put("layout/fragment_week_schedule_root_0", Integer.valueOf(R.layout.fragment_week_schedule_root));
            sKeys.put("layout/item_buttons_0", Integer.valueOf(R.layout.item_buttons));
            sKeys.put("layout/item_calendar_0", Integer.valueOf(R.layout.item_calendar));
            sKeys.put("layout/item_change_week_format_0", Integer.valueOf(R.layout.item_change_week_format));
            sKeys.put("layout/item_day_schedule_view_0", Integer.valueOf(R.layout.item_day_schedule_view));
            sKeys.put("layout/item_end_time_0", Integer.valueOf(R.layout.item_end_time));
            sKeys.put("layout/item_mode_edit_0", Integer.valueOf(R.layout.item_mode_edit));
            sKeys.put("layout/item_mode_info_0", Integer.valueOf(R.layout.item_mode_info));
            sKeys.put("layout/item_mode_selection_0", Integer.valueOf(R.layout.item_mode_selection));
            sKeys.put("layout/item_mode_settings_0", Integer.valueOf(R.layout.item_mode_settings));
            sKeys.put("layout/item_schedule_header_0", Integer.valueOf(R.layout.item_schedule_header));
            sKeys.put("layout/item_schedule_mode_switch_0", Integer.valueOf(R.layout.item_schedule_mode_switch));
            sKeys.put("layout/item_schedule_option_0", Integer.valueOf(R.layout.item_schedule_option));
            sKeys.put("layout/item_setting_detail_option_0", Integer.valueOf(R.layout.item_setting_detail_option));
            sKeys.put("layout/item_setting_detail_toggle_0", Integer.valueOf(R.layout.item_setting_detail_toggle));
            sKeys.put("layout/item_setting_details_0", Integer.valueOf(R.layout.item_setting_details));
            sKeys.put("layout/item_setting_plusminus_0", Integer.valueOf(R.layout.item_setting_plusminus));
            sKeys.put("layout/item_setting_slider_0", Integer.valueOf(R.layout.item_setting_slider));
            sKeys.put("layout/item_smart_home_mode_switch_0", Integer.valueOf(R.layout.item_smart_home_mode_switch));
            sKeys.put("layout/item_time_0", Integer.valueOf(R.layout.item_time));
            sKeys.put("layout/item_title_message_0", Integer.valueOf(R.layout.item_title_message));
            sKeys.put("layout/item_vacation_calendar_0", Integer.valueOf(R.layout.item_vacation_calendar));
            sKeys.put("layout/item_week_format_0", Integer.valueOf(R.layout.item_week_format));
            sKeys.put("layout/view_day_schedule_header_0", Integer.valueOf(R.layout.view_day_schedule_header));
            // The 41st and last key, matching case 41 of the switch, so every layout index from 1
            // to 41 has a tag string that maps back to its resource id.
            sKeys.put("layout/week_schedule_fragment_0", Integer.valueOf(R.layout.week_schedule_fragment));
        }
    }
}

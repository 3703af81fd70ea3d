/*
 * Turns data-binding layouts of this module into their generated binding classes, and answers the
 * reverse lookups a data-binding mapper must support. Three static tables, filled in class
 * initialisers, drive the work, and none of the methods here change them.
 * INTERNAL_LAYOUT_ID_LOOKUP gives getDataBinder a dense id from 1 to 66 for its switch.
 * InnerLayoutIdLookup serves getLayoutId, going from a view tag to a layout id. InnerBrLookup
 * serves convertBrIdToString, going from a binding-variable id to its name. When a lookup here
 * yields null or 0, the caller can try the mappers that collectDependencies returns.
 */
package com.welmevik.pro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.databinding.ActivityMainBindingImpl;
import com.welmevik.pro.databinding.ActivityRedesignMainBindingImpl;
import com.welmevik.pro.databinding.ActivitySystemFlowDiagramBindingImpl;
import com.welmevik.pro.databinding.FragmentAddSystemBindingImpl;
import com.welmevik.pro.databinding.FragmentAddTagBindingImpl;
import com.welmevik.pro.databinding.FragmentAvaiableBrandsListDialogBindingImpl;
import com.welmevik.pro.databinding.FragmentCompanyRegistrationBindingImpl;
import com.welmevik.pro.databinding.FragmentCustomerInfoBindingImpl;
import com.welmevik.pro.databinding.FragmentFilterBindingImpl;
import com.welmevik.pro.databinding.FragmentFilterOptionBindingImpl;
import com.welmevik.pro.databinding.FragmentFirmwareListBindingImpl;
import com.welmevik.pro.databinding.FragmentFirmwareUpdateBindingImpl;
import com.welmevik.pro.databinding.FragmentFirmwareUploadBindingImpl;
import com.welmevik.pro.databinding.FragmentOperatingInfoBindingImpl;
import com.welmevik.pro.databinding.FragmentOperatingInfoListBindingImpl;
import com.welmevik.pro.databinding.FragmentPartnerServiceBindingImpl;
import com.welmevik.pro.databinding.FragmentRequestAccessBindingImpl;
import com.welmevik.pro.databinding.FragmentRequestAccessEmailBindingImpl;
import com.welmevik.pro.databinding.FragmentRequestAccessNoteBindingImpl;
import com.welmevik.pro.databinding.FragmentSecurityProBindingImpl;
import com.welmevik.pro.databinding.FragmentSendToGroupBindingImpl;
import com.welmevik.pro.databinding.FragmentSendToGroupSystemMenuBindingImpl;
import com.welmevik.pro.databinding.FragmentSpGroupEditDeleteBindingImpl;
import com.welmevik.pro.databinding.FragmentSpGroupsAddSystemsBindingImpl;
import com.welmevik.pro.databinding.FragmentSpGroupsAssignGroupBindingImpl;
import com.welmevik.pro.databinding.FragmentSpGroupsBindingImpl;
import com.welmevik.pro.databinding.FragmentSpGroupsCreateEditBindingImpl;
import com.welmevik.pro.databinding.FragmentSparePartsBindingImpl;
import com.welmevik.pro.databinding.FragmentSpareScannerBindingImpl;
import com.welmevik.pro.databinding.FragmentSystemDetailsBindingImpl;
import com.welmevik.pro.databinding.FragmentSystemDetailsSchedulingBindingImpl;
import com.welmevik.pro.databinding.FragmentSystemFlowBindingImpl;
import com.welmevik.pro.databinding.FragmentSystemsBindingImpl;
import com.welmevik.pro.databinding.FragmentSystemsListBindingImpl;
import com.welmevik.pro.databinding.FragmentSystemsMapBindingImpl;
import com.welmevik.pro.databinding.FragmentTagBindingImpl;
import com.welmevik.pro.databinding.ItemAddSystemToGroupBindingImpl;
import com.welmevik.pro.databinding.ItemAssignGroupBindingImpl;
import com.welmevik.pro.databinding.ItemConnectedUserBindingImpl;
import com.welmevik.pro.databinding.ItemConnectedUserHeaderBindingImpl;
import com.welmevik.pro.databinding.ItemFilterBannerBindingImpl;
import com.welmevik.pro.databinding.ItemFilterBindingImpl;
import com.welmevik.pro.databinding.ItemFilterOptionsBindingImpl;
import com.welmevik.pro.databinding.ItemFilterStatusBindingImpl;
import com.welmevik.pro.databinding.ItemFilterTagsOptionBindingImpl;
import com.welmevik.pro.databinding.ItemFirmwareListBindingImpl;
import com.welmevik.pro.databinding.ItemGroupBindingImpl;
import com.welmevik.pro.databinding.ItemGroupButtonsBindingImpl;
import com.welmevik.pro.databinding.ItemInviteUserHeaderBindingImpl;
import com.welmevik.pro.databinding.ItemInvitedUserBindingImpl;
import com.welmevik.pro.databinding.ItemInvitedUserHeaderBindingImpl;
import com.welmevik.pro.databinding.ItemNoGroupsBindingImpl;
import com.welmevik.pro.databinding.ItemOperatingInfoBindingImpl;
import com.welmevik.pro.databinding.ItemOperatingInfoListBindingImpl;
import com.welmevik.pro.databinding.ItemRequestBindingImpl;
import com.welmevik.pro.databinding.ItemSelectedFilterBindingImpl;
import com.welmevik.pro.databinding.ItemSystemBannerBindingImpl;
import com.welmevik.pro.databinding.ItemSystemBindingImpl;
import com.welmevik.pro.databinding.ItemSystemDetailsAttributesBindingImpl;
import com.welmevik.pro.databinding.ItemSystemDetailsCustomerBindingImpl;
import com.welmevik.pro.databinding.ItemSystemDetailsOperatingInfoBindingImpl;
import com.welmevik.pro.databinding.ItemSystemDetailsStatusBindingImpl;
import com.welmevik.pro.databinding.ItemSystemFlowListBindingImpl;
import com.welmevik.pro.databinding.ItemSystemLocalBindingImpl;
import com.welmevik.pro.databinding.ItemSystemSpGroupBindingImpl;
import com.welmevik.pro.databinding.ItemTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the layouts compiled into this module. It has no instance fields and every method is
 * final, so any instance behaves like any other; all of its state is the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id to a dense internal id from 1 to 66, which getDataBinder switches on.
     * The capacity of 66 equals the entry count. Adding a layout means extending this table, the
     * matching switch case and InnerLayoutIdLookup together. If one of the three is missed, the
     * layout either returns null or fails the tag check.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

    /**
     * Holds the id-to-name table for binding variables that convertBrIdToString reads. As a nested
     * class it is initialised by the JVM on its first use, which is the first convertBrIdToString
     * call, and not when the outer class loads.
     */
    public static final class InnerBrLookup {
        /**
         * Keys run from 0 to 49 with no gaps, so the capacity of 50 equals the entry count. Any id
         * outside that range has no entry.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(50);

        static {
            // Id 0 maps to "_all" alongside the real variable names, so convertBrIdToString(0)
            // returns that string and not null.
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "addressViewModel");
            sKeys.put(3, "authViewModel");
            sKeys.put(4, "authorizationViewModel");
            sKeys.put(5, "buttonText");
            sKeys.put(6, "cancelButtonText");
            sKeys.put(7, "customer");
            sKeys.put(8, "deviceMenuViewModel");
            sKeys.put(9, "disableButtonText");
            sKeys.put(10, "displayText");
            sKeys.put(11, "displayValue");
            sKeys.put(12, "firmwareItemProps");
            sKeys.put(13, "groupManager");
            sKeys.put(14, "headerText");
            sKeys.put(15, "isEditMode");
            sKeys.put(16, "isEnableVacation");
            sKeys.put(17, "isInEditMode");
            sKeys.put(18, "isNamedVacation");
            sKeys.put(19, "isSecondary");
            sKeys.put(20, "isVisibility");
            sKeys.put(21, "item");
            sKeys.put(22, "items");
            sKeys.put(23, "listener");
            sKeys.put(24, "negativeButtonText");
            sKeys.put(25, "negativeButtonVisibility");
            sKeys.put(26, "nextButtonText");
            sKeys.put(27, "pageChangeListener");
            sKeys.put(28, "positiveButtonEnable");
            sKeys.put(29, "positiveButtonText");
            sKeys.put(30, "positiveButtonVisibility");
            sKeys.put(31, "props");
            sKeys.put(32, "rotation");
            sKeys.put(33, "seekValue");
            sKeys.put(34, "selectedFormat");
            sKeys.put(35, "settingVisibility");
            sKeys.put(36, "sharedViewModel");
            sKeys.put(37, "status");
            sKeys.put(38, "timeProps");
            sKeys.put(39, "title");
            sKeys.put(40, "titleProps");
            sKeys.put(41, "toggleValue");
            sKeys.put(42, "user");
            sKeys.put(43, "userManager");
            sKeys.put(44, "validityDate");
            sKeys.put(45, "value");
            sKeys.put(46, "viewModel");
            sKeys.put(47, "viewState");
            // Ids 1 to 49 follow the code-point order of the names. That is why "viewModel" (46)
            // and "viewState" (47) come before "viewmodel" (48): 'M' is 77, 'S' is 83 and 'm' is
            // 109. "viewModel" and "viewmodel" differ only in case, so they are two separate
            // entries with their own ids.
            sKeys.put(48, "viewmodel");
            sKeys.put(49, "warningText");
        }
    }

    /**
     * Serves getLayoutId only. Like InnerBrLookup, this nested class is initialised on first use,
     * so the map is built on the first getLayoutId call.
     */
    public static final class InnerLayoutIdLookup {
        /**
         * Inverse direction of INTERNAL_LAYOUT_ID_LOOKUP: it maps a view tag string to its
         * R.layout id. It must list the same 66 layouts with the same "_0" tag strings that
         * getDataBinder compares against. The capacity is given as 66, so it is sized to the entry
         * count.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

        static {
            // Each key is "layout/", then the layout file name, then "_0". For example,
            // "layout/activity_main_0" yields R.layout.activity_main, and
            // INTERNAL_LAYOUT_ID_LOOKUP then turns that into 1 for getDataBinder.
            sKeys.put("layout/activity_main_0", com.welmevik.pro.R.layout.activity_main);
            sKeys.put("layout/activity_redesign_main_0", com.welmevik.pro.R.layout.activity_redesign_main);
            sKeys.put("layout/activity_system_flow_diagram_0", com.welmevik.pro.R.layout.activity_system_flow_diagram);
            sKeys.put("layout/fragment_add_system_0", com.welmevik.pro.R.layout.fragment_add_system);
            sKeys.put("layout/fragment_add_tag_0", com.welmevik.pro.R.layout.fragment_add_tag);
            sKeys.put("layout/fragment_avaiable_brands_list_dialog_0", com.welmevik.pro.R.layout.fragment_avaiable_brands_list_dialog);
            sKeys.put("layout/fragment_company_registration_0", com.welmevik.pro.R.layout.fragment_company_registration);
            sKeys.put("layout/fragment_customer_info_0", com.welmevik.pro.R.layout.fragment_customer_info);
            sKeys.put("layout/fragment_filter_0", com.welmevik.pro.R.layout.fragment_filter);
            sKeys.put("layout/fragment_filter_option_0", com.welmevik.pro.R.layout.fragment_filter_option);
            sKeys.put("layout/fragment_firmware_list_0", com.welmevik.pro.R.layout.fragment_firmware_list);
            sKeys.put("layout/fragment_firmware_update_0", com.welmevik.pro.R.layout.fragment_firmware_update);
            sKeys.put("layout/fragment_firmware_upload_0", com.welmevik.pro.R.layout.fragment_firmware_upload);
            sKeys.put("layout/fragment_operating_info_0", com.welmevik.pro.R.layout.fragment_operating_info);
            sKeys.put("layout/fragment_operating_info_list_0", com.welmevik.pro.R.layout.fragment_operating_info_list);
            sKeys.put("layout/fragment_partner_service_0", com.welmevik.pro.R.layout.fragment_partner_service);
            sKeys.put("layout/fragment_request_access_0", com.welmevik.pro.R.layout.fragment_request_access);
            sKeys.put("layout/fragment_request_access_email_0", com.welmevik.pro.R.layout.fragment_request_access_email);
            sKeys.put("layout/fragment_request_access_note_0", com.welmevik.pro.R.layout.fragment_request_access_note);
            sKeys.put("layout/fragment_security_pro_0", com.welmevik.pro.R.layout.fragment_security_pro);
            sKeys.put("layout/fragment_send_to_group_0", com.welmevik.pro.R.layout.fragment_send_to_group);
            sKeys.put("layout/fragment_send_to_group_system_menu_0", com.welmevik.pro.R.layout.fragment_send_to_group_system_menu);
            sKeys.put("layout/fragment_sp_group_edit_delete_0", com.welmevik.pro.R.layout.fragment_sp_group_edit_delete);
            sKeys.put("layout/fragment_sp_groups_0", com.welmevik.pro.R.layout.fragment_sp_groups);
            sKeys.put("layout/fragment_sp_groups_add_systems_0", com.welmevik.pro.R.layout.fragment_sp_groups_add_systems);
            sKeys.put("layout/fragment_sp_groups_assign_group_0", com.welmevik.pro.R.layout.fragment_sp_groups_assign_group);
            sKeys.put("layout/fragment_sp_groups_create_edit_0", com.welmevik.pro.R.layout.fragment_sp_groups_create_edit);
            sKeys.put("layout/fragment_spare_parts_0", com.welmevik.pro.R.layout.fragment_spare_parts);
            sKeys.put("layout/fragment_spare_scanner_0", com.welmevik.pro.R.layout.fragment_spare_scanner);
            sKeys.put("layout/fragment_system_details_0", com.welmevik.pro.R.layout.fragment_system_details);
            sKeys.put("layout/fragment_system_details_scheduling_0", com.welmevik.pro.R.layout.fragment_system_details_scheduling);
            sKeys.put("layout/fragment_system_flow_0", com.welmevik.pro.R.layout.fragment_system_flow);
            sKeys.put("layout/fragment_systems_0", com.welmevik.pro.R.layout.fragment_systems);
            sKeys.put("layout/fragment_systems_list_0", com.welmevik.pro.R.layout.fragment_systems_list);
            sKeys.put("layout/fragment_systems_map_0", com.welmevik.pro.R.layout.fragment_systems_map);
            sKeys.put("layout/fragment_tag_0", com.welmevik.pro.R.layout.fragment_tag);
            sKeys.put("layout/item_add_system_to_group_0", com.welmevik.pro.R.layout.item_add_system_to_group);
            sKeys.put("layout/item_assign_group_0", com.welmevik.pro.R.layout.item_assign_group);
            sKeys.put("layout/item_connected_user_0", com.welmevik.pro.R.layout.item_connected_user);
            sKeys.put("layout/item_connected_user_header_0", com.welmevik.pro.R.layout.item_connected_user_header);
            sKeys.put("layout/item_filter_0", com.welmevik.pro.R.layout.item_filter);
            sKeys.put("layout/item_filter_banner_0", com.welmevik.pro.R.layout.item_filter_banner);
            sKeys.put("layout/item_filter_options_0", com.welmevik.pro.R.layout.item_filter_options);
            sKeys.put("layout/item_filter_status_0", com.welmevik.pro.R.layout.item_filter_status);
            sKeys.put("layout/item_filter_tags_option_0", com.welmevik.pro.R.layout.item_filter_tags_option);
            sKeys.put("layout/item_firmware_list_0", com.welmevik.pro.R.layout.item_firmware_list);
            sKeys.put("layout/item_group_0", com.welmevik.pro.R.layout.item_group);
            sKeys.put("layout/item_group_buttons_0", com.welmevik.pro.R.layout.item_group_buttons);
            sKeys.put("layout/item_invited_user_0", com.welmevik.pro.R.layout.item_invited_user);
            sKeys.put("layout/item_invited_user_header_0", com.welmevik.pro.R.layout.item_invited_user_header);
            sKeys.put("layout/item_no_groups_0", com.welmevik.pro.R.layout.item_no_groups);
            sKeys.put("layout/item_operating_info_0", com.welmevik.pro.R.layout.item_operating_info);
            sKeys.put("layout/item_operating_info_list_0", com.welmevik.pro.R.layout.item_operating_info_list);
            sKeys.put("layout/item_request_0", com.welmevik.pro.R.layout.item_request);
            sKeys.put("layout/item_selected_filter_0", com.welmevik.pro.R.layout.item_selected_filter);
            sKeys.put("layout/item_system_0", com.welmevik.pro.R.layout.item_system);
            sKeys.put("layout/item_system_banner_0", com.welmevik.pro.R.layout.item_system_banner);
            sKeys.put("layout/item_system_details_attributes_0", com.welmevik.pro.R.layout.item_system_details_attributes);
            sKeys.put("layout/item_system_details_customer_0", com.welmevik.pro.R.layout.item_system_details_customer);
            sKeys.put("layout/item_system_details_operating_info_0", com.welmevik.pro.R.layout.item_system_details_operating_info);
            sKeys.put("layout/item_system_details_status_0", com.welmevik.pro.R.layout.item_system_details_status);
            sKeys.put("layout/item_system_flow_list_0", com.welmevik.pro.R.layout.item_system_flow_list);
            sKeys.put("layout/item_system_local_0", com.welmevik.pro.R.layout.item_system_local);
            sKeys.put("layout/item_system_sp_group_0", com.welmevik.pro.R.layout.item_system_sp_group);
            sKeys.put("layout/item_tag_0", com.welmevik.pro.R.layout.item_tag);
            // This entry is put last and gets internal id 66 below, although alphabetically
            // "item_invite_" sorts before "item_invited" ('_' is 95, 'd' is 100). HashMap lookups
            // do not depend on insertion order, so its place here has no effect on getLayoutId.
            sKeys.put("layout/item_invite_user_header_0", com.welmevik.pro.R.layout.item_invite_user_header);
        }
    }


    static {
        // Runs when the outer class loads, so the table is full before any getDataBinder call
        // reads it. The value 0 is never stored, because SparseIntArray.get returns 0 for a
        // missing key and getDataBinder must be able to read 0 as "not registered here".
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.activity_main, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.activity_redesign_main, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.activity_system_flow_diagram, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_add_system, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_add_tag, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_avaiable_brands_list_dialog, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_company_registration, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_customer_info, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_filter, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_filter_option, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_firmware_list, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_firmware_update, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_firmware_upload, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_operating_info, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_operating_info_list, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_partner_service, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_request_access, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_request_access_email, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_request_access_note, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_security_pro, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_send_to_group, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_send_to_group_system_menu, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_sp_group_edit_delete, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_sp_groups, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_sp_groups_add_systems, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_sp_groups_assign_group, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_sp_groups_create_edit, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_spare_parts, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_spare_scanner, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_system_details, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_system_details_scheduling, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_system_flow, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_systems, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_systems_list, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_systems_map, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_tag, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_add_system_to_group, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_assign_group, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_connected_user, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_connected_user_header, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_filter, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_filter_banner, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_filter_options, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_filter_status, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_filter_tags_option, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_firmware_list, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_group, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_group_buttons, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_invited_user, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_invited_user_header, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_no_groups, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_operating_info, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_operating_info_list, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_request, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_selected_filter, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_system, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_system_banner, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_system_details_attributes, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_system_details_customer, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_system_details_operating_info, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_system_details_status, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_system_flow_list, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_system_local, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_system_sp_group, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_tag, 65);
        // The last dense id. It must agree with case 66 in the second switch of getDataBinder, and
        // with the "layout/item_invite_user_header_0" key in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_invite_user_header, 66);
    }

    /**
     * Builds the binding for a layout with a single root view. It turns layoutId into the dense id
     * and requires the root view to carry a tag. It returns the generated binding only if the tag
     * equals that layout's exact string; a wrong tag throws rather than returning null. Example:
     * R.layout.fragment_filter gives 9. A view tagged "layout/fragment_filter_0" then yields a
     * FragmentFilterBindingImpl, while a view tagged "layout/item_filter_0" throws
     * IllegalArgumentException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId not in the table reads as 0. That fails both range tests, so such a call
        // reaches the final return null without touching the view.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Ids 1..50 are handled by this switch and 51..66 by the one below. Both branches apply
        // the same tag check, so which branch an id lands in does not change the result. A new
        // layout must get a case in the branch that covers its number, or it falls through to null
        // even though it is registered.
        if(localizedLayoutId > 0 && localizedLayoutId <= 50) {
            // The tag is read only after the id is known to be registered, so a view for an
            // unregistered layout gets null even if it has no tag.
            final Object tag = view.getTag();
            // An untagged root for a registered layout is treated as a hard error and not as "not
            // mine". The caller gets a RuntimeException, never null, in this case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every id from 1 to 50 has a case in this switch, so for a registered id in this
            // range the switch either returns a binding or throws. It never falls through to the
            // final null.
            switch(localizedLayoutId) {
                // Every case follows one pattern. It compares the tag with the layout's "_0"
                // string. On a match it builds the binding from the same component and view;
                // otherwise it throws with the received tag in the message. The string must equal
                // the InnerLayoutIdLookup key for the same layout.
                case  1: {
                    // The literal is the receiver of equals, so a tag of another type, such as an
                    // Integer, is simply unequal. It leads to the throw below, never to a
                    // ClassCastException.
                    if ("layout/activity_main_0".equals(tag)) {
                        // A new binding object is built on each call. This class keeps no cache of
                        // bindings, so it holds no reference to the view after returning.
                        return new ActivityMainBindingImpl(component, view);
                    }
                    // The message names the expected layout and appends the received tag through
                    // string concatenation, which uses the tag's toString.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_redesign_main_0".equals(tag)) {
                        return new ActivityRedesignMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_redesign_main is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_system_flow_diagram_0".equals(tag)) {
                        return new ActivitySystemFlowDiagramBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_system_flow_diagram is invalid. Received: " + tag);
                }
                // The three activity_* layouts take ids 1 to 3, and the fragment_* layouts run
                // from 4 to 36. The ids follow the alphabetical order of the layout names: 'a'
                // sorts before 'f', and 'f' before 'i'.
                case  4: {
                    if ("layout/fragment_add_system_0".equals(tag)) {
                        return new FragmentAddSystemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_system is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_add_tag_0".equals(tag)) {
                        return new FragmentAddTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_tag is invalid. Received: " + tag);
                }
                case  6: {
                    // The spelling "avaiable" is shared by this tag string, the lookup key, the
                    // R.layout name and the binding class. Changing it in only one of those places
                    // would make this equals check fail and throw.
                    if ("layout/fragment_avaiable_brands_list_dialog_0".equals(tag)) {
                        return new FragmentAvaiableBrandsListDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_avaiable_brands_list_dialog is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_company_registration_0".equals(tag)) {
                        return new FragmentCompanyRegistrationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_company_registration is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_customer_info_0".equals(tag)) {
                        return new FragmentCustomerInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customer_info is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_filter_0".equals(tag)) {
                        return new FragmentFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/fragment_filter_option_0".equals(tag)) {
                        return new FragmentFilterOptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_filter_option is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/fragment_firmware_list_0".equals(tag)) {
                        return new FragmentFirmwareListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_firmware_list is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/fragment_firmware_update_0".equals(tag)) {
                        return new FragmentFirmwareUpdateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_firmware_update is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fragment_firmware_upload_0".equals(tag)) {
                        return new FragmentFirmwareUploadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_firmware_upload is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/fragment_operating_info_0".equals(tag)) {
                        return new FragmentOperatingInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_operating_info is invalid. Received: " + tag);
                }
                // fragment_operating_info_list takes 15, right after fragment_operating_info at
                // 14, because a name that is a prefix of another sorts first.
                case  15: {
                    if ("layout/fragment_operating_info_list_0".equals(tag)) {
                        return new FragmentOperatingInfoListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_operating_info_list is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/fragment_partner_service_0".equals(tag)) {
                        return new FragmentPartnerServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_partner_service is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/fragment_request_access_0".equals(tag)) {
                        return new FragmentRequestAccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_request_access is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/fragment_request_access_email_0".equals(tag)) {
                        return new FragmentRequestAccessEmailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_request_access_email is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/fragment_request_access_note_0".equals(tag)) {
                        return new FragmentRequestAccessNoteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_request_access_note is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/fragment_security_pro_0".equals(tag)) {
                        return new FragmentSecurityProBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_security_pro is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/fragment_send_to_group_0".equals(tag)) {
                        return new FragmentSendToGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_send_to_group is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/fragment_send_to_group_system_menu_0".equals(tag)) {
                        return new FragmentSendToGroupSystemMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_send_to_group_system_menu is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/fragment_sp_group_edit_delete_0".equals(tag)) {
                        return new FragmentSpGroupEditDeleteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sp_group_edit_delete is invalid. Received: " + tag);
                }
                // fragment_sp_groups is 24 while fragment_sp_group_edit_delete is 23. After the
                // common "fragment_sp_group", '_' (95) sorts before 's' (115).
                case  24: {
                    if ("layout/fragment_sp_groups_0".equals(tag)) {
                        return new FragmentSpGroupsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sp_groups is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/fragment_sp_groups_add_systems_0".equals(tag)) {
                        return new FragmentSpGroupsAddSystemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sp_groups_add_systems is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/fragment_sp_groups_assign_group_0".equals(tag)) {
                        return new FragmentSpGroupsAssignGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sp_groups_assign_group is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/fragment_sp_groups_create_edit_0".equals(tag)) {
                        return new FragmentSpGroupsCreateEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sp_groups_create_edit is invalid. Received: " + tag);
                }
                // fragment_spare_parts (28) comes after all the fragment_sp_group* names because
                // "fragment_sp_" sorts before "fragment_spa": '_' is 95 and 'a' is 97.
                case  28: {
                    if ("layout/fragment_spare_parts_0".equals(tag)) {
                        return new FragmentSparePartsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_spare_parts is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/fragment_spare_scanner_0".equals(tag)) {
                        return new FragmentSpareScannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_spare_scanner is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/fragment_system_details_0".equals(tag)) {
                        return new FragmentSystemDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_system_details is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/fragment_system_details_scheduling_0".equals(tag)) {
                        return new FragmentSystemDetailsSchedulingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_system_details_scheduling is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/fragment_system_flow_0".equals(tag)) {
                        return new FragmentSystemFlowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_system_flow is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/fragment_systems_0".equals(tag)) {
                        return new FragmentSystemsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_systems is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/fragment_systems_list_0".equals(tag)) {
                        return new FragmentSystemsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_systems_list is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/fragment_systems_map_0".equals(tag)) {
                        return new FragmentSystemsMapBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_systems_map is invalid. Received: " + tag);
                }
                case  36: {
                    if ("layout/fragment_tag_0".equals(tag)) {
                        return new FragmentTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tag is invalid. Received: " + tag);
                }
                // First of the item_* layouts; ids 37 to 66 are all item layouts, and their
                // bindings are built the same way as those for fragments and activities.
                case  37: {
                    if ("layout/item_add_system_to_group_0".equals(tag)) {
                        return new ItemAddSystemToGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_add_system_to_group is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/item_assign_group_0".equals(tag)) {
                        return new ItemAssignGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_assign_group is invalid. Received: " + tag);
                }
                case  39: {
                    if ("layout/item_connected_user_0".equals(tag)) {
                        return new ItemConnectedUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_connected_user is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/item_connected_user_header_0".equals(tag)) {
                        return new ItemConnectedUserHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_connected_user_header is invalid. Received: " + tag);
                }
                // item_filter is 41, and its longer variants follow at 42 to 45, again because a
                // name sorts before the names it is a prefix of.
                case  41: {
                    if ("layout/item_filter_0".equals(tag)) {
                        return new ItemFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
                }
                case  42: {
                    if ("layout/item_filter_banner_0".equals(tag)) {
                        return new ItemFilterBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_banner is invalid. Received: " + tag);
                }
                case  43: {
                    if ("layout/item_filter_options_0".equals(tag)) {
                        return new ItemFilterOptionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_options is invalid. Received: " + tag);
                }
                case  44: {
                    if ("layout/item_filter_status_0".equals(tag)) {
                        return new ItemFilterStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_status is invalid. Received: " + tag);
                }
                case  45: {
                    if ("layout/item_filter_tags_option_0".equals(tag)) {
                        return new ItemFilterTagsOptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_tags_option is invalid. Received: " + tag);
                }
                case  46: {
                    if ("layout/item_firmware_list_0".equals(tag)) {
                        return new ItemFirmwareListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_firmware_list is invalid. Received: " + tag);
                }
                case  47: {
                    if ("layout/item_group_0".equals(tag)) {
                        return new ItemGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
                }
                case  48: {
                    if ("layout/item_group_buttons_0".equals(tag)) {
                        return new ItemGroupButtonsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_group_buttons is invalid. Received: " + tag);
                }
                case  49: {
                    if ("layout/item_invited_user_0".equals(tag)) {
                        return new ItemInvitedUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_invited_user is invalid. Received: " + tag);
                }
                // Case 50 is the upper limit of the first branch. The next id, 51, is handled only
                // by the second switch.
                case  50: {
                    if ("layout/item_invited_user_header_0".equals(tag)) {
                        return new ItemInvitedUserHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_invited_user_header is invalid. Received: " + tag);
                }
            }
        }
        else if(localizedLayoutId > 50) {
            // Same null check as in the first branch. Each branch reads the tag itself, so neither
            // relies on the other having run.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only ids 51 to 66 have cases here. The branch test has no upper bound, so a stored
            // id above 66 would find no case and fall to the final null.
            switch(localizedLayoutId) {
                // Same tag-then-construct pattern as in the first switch; the split into two
                // switches does not change how a case behaves.
                case  51: {
                    if ("layout/item_no_groups_0".equals(tag)) {
                        return new ItemNoGroupsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_no_groups is invalid. Received: " + tag);
                }
                case  52: {
                    if ("layout/item_operating_info_0".equals(tag)) {
                        return new ItemOperatingInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_operating_info is invalid. Received: " + tag);
                }
                case  53: {
                    if ("layout/item_operating_info_list_0".equals(tag)) {
                        return new ItemOperatingInfoListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_operating_info_list is invalid. Received: " + tag);
                }
                case  54: {
                    if ("layout/item_request_0".equals(tag)) {
                        return new ItemRequestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_request is invalid. Received: " + tag);
                }
                case  55: {
                    if ("layout/item_selected_filter_0".equals(tag)) {
                        return new ItemSelectedFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_selected_filter is invalid. Received: " + tag);
                }
                // item_system takes 56, and the names that extend it (banner, details_*,
                // flow_list, local, sp_group) follow at 57 to 64 in alphabetical order.
                case  56: {
                    if ("layout/item_system_0".equals(tag)) {
                        return new ItemSystemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_system is invalid. Received: " + tag);
                }
                case  57: {
                    if ("layout/item_system_banner_0".equals(tag)) {
                        return new ItemSystemBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_system_banner is invalid. Received: " + tag);
                }
                case  58: {
                    if ("layout/item_system_details_attributes_0".equals(tag)) {
                        return new ItemSystemDetailsAttributesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_system_details_attributes is invalid. Received: " + tag);
                }
                case  59: {
                    if ("layout/item_system_details_customer_0".equals(tag)) {
                        return new ItemSystemDetailsCustomerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_system_details_customer is invalid. Received: " + tag);
                }
                case  60: {
                    if ("layout/item_system_details_operating_info_0".equals(tag)) {
                        return new ItemSystemDetailsOperatingInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_system_details_operating_info is invalid. Received: " + tag);
                }
                case  61: {
                    if ("layout/item_system_details_status_0".equals(tag)) {
                        return new ItemSystemDetailsStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_system_details_status is invalid. Received: " + tag);
                }
                case  62: {
                    if ("layout/item_system_flow_list_0".equals(tag)) {
                        return new ItemSystemFlowListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_system_flow_list is invalid. Received: " + tag);
                }
                case  63: {
                    if ("layout/item_system_local_0".equals(tag)) {
                        return new ItemSystemLocalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_system_local is invalid. Received: " + tag);
                }
                case  64: {
                    if ("layout/item_system_sp_group_0".equals(tag)) {
                        return new ItemSystemSpGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_system_sp_group is invalid. Received: " + tag);
                }
                case  65: {
                    if ("layout/item_tag_0".equals(tag)) {
                        return new ItemTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
                }
                // Id 66 goes to item_invite_user_header even though its name sorts among ids 49
                // and 50. The ids only need to be unique and to agree across
                // INTERNAL_LAYOUT_ID_LOOKUP, this case and InnerLayoutIdLookup.
                case  66: {
                    if ("layout/item_invite_user_header_0".equals(tag)) {
                        return new ItemInviteUserHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_invite_user_header is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unregistered layouts, and for any id between 1 and 66 that has no matching
        // case. A null result tells the caller that this mapper cannot bind the view, so another
        // mapper can be tried.
        return null;
    }

    /**
     * Variant for a layout whose binding spans several root views. For a registered layout it only
     * checks that views[0] has a tag. No case here builds a binding, so every path through this
     * method ends in null or in the RuntimeException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before any table read. This guarantees that views[0]
        // below is never out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view method; an unregistered layout reads as 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unregistered layouts skip the tag check, as in the single-view method, so their views
        // need no tag.
        if(localizedLayoutId > 0) {
            // Only the first root is inspected; the other entries of views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root view's tag string to its R.layout id. A result of 0 means the tag
     * is not one of the 66 known here.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 without consulting the map.
        if (tag == null) {
            return 0;
        }
        // Keys must match exactly, including the "layout/" prefix and the "_0" suffix; there is no
        // trimming or case folding.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test must come before unboxing; returning tmpVal directly for a missing key
        // would throw NullPointerException. Example: "layout/item_tag_0" gives R.layout.item_tag,
        // while "layout/item_tag_1" gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-variable id into its name through InnerBrLookup. An id with no entry, such
     * as 50 or -1, yields null, because SparseArray.get returns null for a missing key.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the mappers of other modules, so a layout, tag or variable id unknown here can be
     * looked up there. Each call builds a new list and new mapper instances.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 15 equals the number of add calls below, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
        // The data-binding library's base-adapters mapper is appended first. Entries keep this
        // fixed order, and the list is returned without any check for duplicates.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welmevik.appsettings.DataBinderMapperImpl());
        result.add(new com.welmevik.authorization.DataBinderMapperImpl());
        result.add(new com.welmevik.common.features.DataBinderMapperImpl());
        result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
        result.add(new com.welmevik.devicediscovery.DataBinderMapperImpl());
        result.add(new com.welmevik.devicelist.DataBinderMapperImpl());
        result.add(new com.welmevik.devicemenusystem.DataBinderMapperImpl());
        result.add(new com.welmevik.faq.DataBinderMapperImpl());
        result.add(new com.welmevik.featuredevicefirmware.DataBinderMapperImpl());
        result.add(new com.welmevik.history.DataBinderMapperImpl());
        result.add(new com.welmevik.menu.DataBinderMapperImpl());
        result.add(new com.welmevik.notifications.DataBinderMapperImpl());
        result.add(new com.welmevik.scheduling.DataBinderMapperImpl());
        // This last dependency sits outside the com.welmevik package, but it is collected the same
        // way as the others.
        result.add(new common.resources.DataBinderMapperImpl());
        // The caller receives a mutable ArrayList. Changing it does not affect later calls, since
        // each call builds its own list.
        return result;
    }
}

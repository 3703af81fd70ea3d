/*
 * Turns a layout resource id plus an inflated root view into the matching typed binding object for
 * this module's settings screens, dialogs and list items, and answers the reverse and naming
 * lookups a DataBinderMapper must provide. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number, and that number picks a switch branch. The
 * branch checks the root view's tag against the one tag string it accepts before it builds the
 * binding. InnerLayoutIdLookup maps those same tag strings back to layout ids, InnerBrLookup names
 * the bindable variable ids, and collectDependencies returns the mappers of the modules this one
 * builds on. All tables are filled in static initializers when the class loads.
 */
package com.welmevik.appsettings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.appsettings.databinding.ActivitySettingsBindingImpl;
import com.welmevik.appsettings.databinding.DialogFragmentPasswordBindingImpl;
import com.welmevik.appsettings.databinding.FragmentAboutAppBindingImpl;
import com.welmevik.appsettings.databinding.FragmentAppSettingsBindingImpl;
import com.welmevik.appsettings.databinding.FragmentAppearanceBindingImpl;
import com.welmevik.appsettings.databinding.FragmentDeleteAccountBindingImpl;
import com.welmevik.appsettings.databinding.FragmentDeleteAccountLeaveSpConfirmationBindingImpl;
import com.welmevik.appsettings.databinding.FragmentNibeUplinkMigrationBindingImpl;
import com.welmevik.appsettings.databinding.FragmentNotificationSystemsBindingImpl;
import com.welmevik.appsettings.databinding.FragmentNotificationsPreferenceBindingImpl;
import com.welmevik.appsettings.databinding.FragmentPermissionBindingImpl;
import com.welmevik.appsettings.databinding.FragmentProfileSettingsBindingImpl;
import com.welmevik.appsettings.databinding.FragmentServicePartnerManagementBindingImpl;
import com.welmevik.appsettings.databinding.FragmentUpdatePasswordBindingImpl;
import com.welmevik.appsettings.databinding.FragmentUserProfileBindingImpl;
import com.welmevik.appsettings.databinding.ItemNotificationSystemBindingImpl;
import com.welmevik.appsettings.databinding.ItemPermissionBindingImpl;
import com.welmevik.appsettings.databinding.ItemSettingActionBindingImpl;
import com.welmevik.appsettings.databinding.ItemSettingSimpleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields. Every method reads only the static tables, so any two instances give the
 * same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 and must stay positive and distinct. getDataBinder treats the 0 that
   * SparseIntArray returns for a missing key as "layout not handled here", so a constant of 0
   * would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYSETTINGS = 1;

  private static final int LAYOUT_DIALOGFRAGMENTPASSWORD = 2;

  private static final int LAYOUT_FRAGMENTABOUTAPP = 3;

  private static final int LAYOUT_FRAGMENTAPPSETTINGS = 4;

  private static final int LAYOUT_FRAGMENTAPPEARANCE = 5;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 6;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTLEAVESPCONFIRMATION = 7;

  private static final int LAYOUT_FRAGMENTNIBEUPLINKMIGRATION = 8;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSYSTEMS = 9;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSPREFERENCE = 10;

  private static final int LAYOUT_FRAGMENTPERMISSION = 11;

  private static final int LAYOUT_FRAGMENTPROFILESETTINGS = 12;

  private static final int LAYOUT_FRAGMENTSERVICEPARTNERMANAGEMENT = 13;

  private static final int LAYOUT_FRAGMENTUPDATEPASSWORD = 14;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 15;

  private static final int LAYOUT_ITEMNOTIFICATIONSYSTEM = 16;

  private static final int LAYOUT_ITEMPERMISSION = 17;

  private static final int LAYOUT_ITEMSETTINGACTION = 18;

  private static final int LAYOUT_ITEMSETTINGSIMPLE = 19;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants above; the initial capacity of 19
   * matches the 19 entries put below. A layout added to the switch but not to this table is never
   * reached, and getDataBinder returns null for it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each layout id maps to exactly one local number, and each local number has a matching case
    // in the single-view getDataBinder. A layout listed here without a case would pass the
    // tag-null check, match no branch, and fall through to the final return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.dialog_fragment_password, LAYOUT_DIALOGFRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_app_settings, LAYOUT_FRAGMENTAPPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_appearance, LAYOUT_FRAGMENTAPPEARANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_delete_account_leave_sp_confirmation, LAYOUT_FRAGMENTDELETEACCOUNTLEAVESPCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_nibe_uplink_migration, LAYOUT_FRAGMENTNIBEUPLINKMIGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_notification_systems, LAYOUT_FRAGMENTNOTIFICATIONSYSTEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_notifications_preference, LAYOUT_FRAGMENTNOTIFICATIONSPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_profile_settings, LAYOUT_FRAGMENTPROFILESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_service_partner_management, LAYOUT_FRAGMENTSERVICEPARTNERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_update_password, LAYOUT_FRAGMENTUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_notification_system, LAYOUT_ITEMNOTIFICATIONSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_permission, LAYOUT_ITEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_setting_action, LAYOUT_ITEMSETTINGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welmevik.pro.R.layout.item_setting_simple, LAYOUT_ITEMSETTINGSIMPLE);
  }

  /**
   * Builds the binding for a single root view. Worked case: layoutId R.layout.fragment_about_app
   * looks up to 3 and selects the LAYOUT_FRAGMENTABOUTAPP branch. That branch returns a
   * FragmentAboutAppBindingImpl only when the view's tag equals "layout/fragment_about_app_0"; any
   * other tag throws IllegalArgumentException with the received tag in its message.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that is not in the table, such as a layout this module
    // does not list.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip both the tag check and the switch and end at the final return null
    // without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a missing tag is an error rather than a null result, so a view
      // inflated without its expected tag fails here instead of yielding no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string constant, not on the tag. A tag that is a different
      // string, or not a String at all, fails the match and falls through to that case's throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPASSWORD: {
          if ("layout/dialog_fragment_password_0".equals(tag)) {
            return new DialogFragmentPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTAPP: {
          if ("layout/fragment_about_app_0".equals(tag)) {
            return new FragmentAboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSETTINGS: {
          if ("layout/fragment_app_settings_0".equals(tag)) {
            return new FragmentAppSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPEARANCE: {
          if ("layout/fragment_appearance_0".equals(tag)) {
            return new FragmentAppearanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appearance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNT: {
          if ("layout/fragment_delete_account_0".equals(tag)) {
            return new FragmentDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNTLEAVESPCONFIRMATION: {
          if ("layout/fragment_delete_account_leave_sp_confirmation_0".equals(tag)) {
            return new FragmentDeleteAccountLeaveSpConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account_leave_sp_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNIBEUPLINKMIGRATION: {
          if ("layout/fragment_nibe_uplink_migration_0".equals(tag)) {
            return new FragmentNibeUplinkMigrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nibe_uplink_migration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSYSTEMS: {
          if ("layout/fragment_notification_systems_0".equals(tag)) {
            return new FragmentNotificationSystemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_systems is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSPREFERENCE: {
          if ("layout/fragment_notifications_preference_0".equals(tag)) {
            return new FragmentNotificationsPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSION: {
          if ("layout/fragment_permission_0".equals(tag)) {
            return new FragmentPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESETTINGS: {
          if ("layout/fragment_profile_settings_0".equals(tag)) {
            return new FragmentProfileSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEPARTNERMANAGEMENT: {
          if ("layout/fragment_service_partner_management_0".equals(tag)) {
            return new FragmentServicePartnerManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_partner_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPASSWORD: {
          if ("layout/fragment_update_password_0".equals(tag)) {
            return new FragmentUpdatePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONSYSTEM: {
          if ("layout/item_notification_system_0".equals(tag)) {
            return new ItemNotificationSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_system is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSION: {
          if ("layout/item_permission_0".equals(tag)) {
            return new ItemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGACTION: {
          if ("layout/item_setting_action_0".equals(tag)) {
            return new ItemSettingActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSIMPLE: {
          if ("layout/item_setting_simple_0".equals(tag)) {
            return new ItemSettingSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_simple is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. Every one of the
    // 19 known ids has a case that either returns a binding or throws before this point.
    return null;
  }

  /**
   * Variant that takes an array of root views. A null or empty array yields null at once.
   * Otherwise only views[0] is inspected, and only for a non-null tag when the layout is known. No
   * branch here constructs a binding, so every call that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view method: 0 means an unknown layout. The length check
    // above keeps views[0] in bounds, but a null first element would still throw
    // NullPointerException on getTag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks. It maps a tag such as "layout/item_permission_0" to
   * R.layout.item_permission. A null tag and an unrecognised tag both give 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing: returning tmpVal directly for a missing key would
    // throw NullPointerException when auto-unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a bindable variable id in InnerBrLookup; for example, 8 gives
   * "viewModel". Ids outside 0 to 9 give null, because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the four modules this one depends on, in a fixed order. Each call creates
   * a new instance of each mapper, and the list capacity of 4 matches the number added.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welmevik.common.features.DataBinderMapperImpl());
    result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
    result.add(new common.resources.DataBinderMapperImpl());
    return result;
  }

  /**
   * Bindable variable names indexed by id. The ids 0 through 9 are dense, and the names after
   * "_all" are in alphabetical order.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 holds "_all", so the named variables occupy ids 1 to 9.
      sKeys.put(0, "_all");
      sKeys.put(1, "addressViewModel");
      sKeys.put(2, "buttonText");
      sKeys.put(3, "isVisibility");
      sKeys.put(4, "listener");
      sKeys.put(5, "props");
      sKeys.put(6, "title");
      sKeys.put(7, "validityDate");
      sKeys.put(8, "viewModel");
      sKeys.put(9, "warningText");
    }
  }

  /**
   * Tag-to-layout table consulted by getLayoutId. Its keys must stay identical to the strings the
   * switch in getDataBinder compares against. Otherwise a tag could resolve here yet be rejected
   * there, or be accepted there but give 0 here.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each of the 19 entries is the inverse of one INTERNAL_LAYOUT_ID_LOOKUP pairing taken
      // through its switch case. Every tag has the form "layout/", then the layout name, then
      // "_0".
      sKeys.put("layout/activity_settings_0", com.welmevik.pro.R.layout.activity_settings);
      sKeys.put("layout/dialog_fragment_password_0", com.welmevik.pro.R.layout.dialog_fragment_password);
      sKeys.put("layout/fragment_about_app_0", com.welmevik.pro.R.layout.fragment_about_app);
      sKeys.put("layout/fragment_app_settings_0", com.welmevik.pro.R.layout.fragment_app_settings);
      sKeys.put("layout/fragment_appearance_0", com.welmevik.pro.R.layout.fragment_appearance);
      sKeys.put("layout/fragment_delete_account_0", com.welmevik.pro.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_delete_account_leave_sp_confirmation_0", com.welmevik.pro.R.layout.fragment_delete_account_leave_sp_confirmation);
      sKeys.put("layout/fragment_nibe_uplink_migration_0", com.welmevik.pro.R.layout.fragment_nibe_uplink_migration);
      sKeys.put("layout/fragment_notification_systems_0", com.welmevik.pro.R.layout.fragment_notification_systems);
      sKeys.put("layout/fragment_notifications_preference_0", com.welmevik.pro.R.layout.fragment_notifications_preference);
      sKeys.put("layout/fragment_permission_0", com.welmevik.pro.R.layout.fragment_permission);
      sKeys.put("layout/fragment_profile_settings_0", com.welmevik.pro.R.layout.fragment_profile_settings);
      sKeys.put("layout/fragment_service_partner_management_0", com.welmevik.pro.R.layout.fragment_service_partner_management);
      sKeys.put("layout/fragment_update_password_0", com.welmevik.pro.R.layout.fragment_update_password);
      sKeys.put("layout/fragment_user_profile_0", com.welmevik.pro.R.layout.fragment_user_profile);
      sKeys.put("layout/item_notification_system_0", com.welmevik.pro.R.layout.item_notification_system);
      sKeys.put("layout/item_permission_0", com.welmevik.pro.R.layout.item_permission);
      sKeys.put("layout/item_setting_action_0", com.welmevik.pro.R.layout.item_setting_action);
      sKeys.put("layout/item_setting_simple_0", com.welmevik.pro.R.layout.item_setting_simple);
    }
  }
}

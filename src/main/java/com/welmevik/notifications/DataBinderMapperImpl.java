/*
 * Routes the layout ids of six notification layouts to their binding classes for the data binding
 * runtime. getDataBinder first maps an R.layout id to a local number from 1 to 6. It then checks
 * the root view's tag against that layout's expected tag before building the binding. getLayoutId
 * does the reverse lookup from tag to layout id, unlisted layouts yield null or 0, and
 * collectDependencies names the other mappers returned alongside this one.
 */
package com.welmevik.notifications;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.notifications.databinding.FragmentArchivedNotificationsBindingImpl;
import com.welmevik.notifications.databinding.FragmentInboxNotificationsBindingImpl;
import com.welmevik.notifications.databinding.FragmentNotificationDetailsBindingImpl;
import com.welmevik.notifications.databinding.FragmentNotificationsBindingImpl;
import com.welmevik.notifications.databinding.ItemNotificationBindingImpl;
import com.welmevik.notifications.databinding.ItemNotificationHeaderBindingImpl;
import com.welmevik.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values are the case numbers used by the switch in getDataBinder; 0
   * is never stored, because SparseIntArray.get returns 0 for an absent key.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archived_notifications, 1);

    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox_notifications, 2);

    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_details, 3);

    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, 4);

    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, 5);

    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_header, 6);
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unlisted layout gives 0 here, and the method returns null instead of throwing.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root carries no tag is an error, not a miss.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.item_notification maps to 5, and case 5 builds
      // ItemNotificationBindingImpl only when the tag is exactly "layout/item_notification_0"; any
      // other tag throws an IllegalArgumentException that names the layout.
      switch (localizedLayoutId) {
        case 1: {
          if ("layout/fragment_archived_notifications_0".equals(tag)) {
            return new FragmentArchivedNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for fragment_archived_notifications is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/fragment_inbox_notifications_0".equals(tag)) {
            return new FragmentInboxNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for fragment_inbox_notifications is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/fragment_notification_details_0".equals(tag)) {
            return new FragmentNotificationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for fragment_notification_details is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for item_notification is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/item_notification_header_0".equals(tag)) {
            return new ItemNotificationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(
              "The tag for item_notification_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
      View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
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
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unrecognised tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id absent from InnerBrLookup, because SparseArray.get yields null for
    // missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The five mappers added below match the initial capacity. The first is the data binding
    // library's base adapter mapper, and the rest belong to other packages of the program.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welmevik.common.features.DataBinderMapperImpl());
    result.add(new com.welmevik.core.utils.DataBinderMapperImpl());
    result.add(new com.welmevik.menu.DataBinderMapperImpl());
    result.add(new common.resources.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps variable ids 0 to 10 to their names for convertBrIdToString; id 0 is the "_all" entry.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "addressViewModel");
      sKeys.put(3, "groupManager");
      sKeys.put(4, "item");
      sKeys.put(5, "listener");
      sKeys.put(6, "pageChangeListener");
      sKeys.put(7, "props");
      sKeys.put(8, "title");
      sKeys.put(9, "validityDate");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * Maps each tag string checked in getDataBinder back to its R.layout id for getLayoutId; the six
   * keys must stay equal to the tag literals in that switch.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_archived_notifications_0", R.layout.fragment_archived_notifications);
      sKeys.put("layout/fragment_inbox_notifications_0", R.layout.fragment_inbox_notifications);
      sKeys.put("layout/fragment_notification_details_0", R.layout.fragment_notification_details);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_notification_header_0", R.layout.item_notification_header);
    }
  }
}

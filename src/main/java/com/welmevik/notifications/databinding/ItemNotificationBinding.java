/*
 * Declares the binding for a single notification row: it holds the date text, the header text, the
 * severity image and a bindable NotificationItem. Subclasses fill these views from the item
 * through setProps.
 */
package com.welmevik.notifications.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.notifications.props.NotificationItem;

public abstract class ItemNotificationBinding extends ViewDataBinding {
  public final TextView dateTextView;

  public final TextView headerTextView;

  public final ImageView notificationItemImage;

  @Bindable
  protected NotificationItem mProps;

  public ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTextView, TextView headerTextView, ImageView notificationItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.headerTextView = headerTextView;
    this.notificationItemImage = notificationItemImage;
  }

  public abstract void setProps(NotificationItem props);

  @Nullable
  public NotificationItem getProps() {
    return mProps;
  }
}

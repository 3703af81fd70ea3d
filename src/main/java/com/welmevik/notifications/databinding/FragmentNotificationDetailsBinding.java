/*
 * Declares the notification details screen binding. It holds handles to its text views, the item
 * image, the aid mode Switch, the reset alarm TextView and two plain views. It also carries two
 * nullable bindable variables, a NotificationItem and an INotificationDetailsViewModel. Each
 * variable has an abstract setter that a subclass must implement and a getter that returns the
 * last stored value.
 */
package com.welmevik.notifications.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.notifications.notificationdetails.viewmodel.INotificationDetailsViewModel;
import com.welmevik.notifications.props.NotificationItem;

public abstract class FragmentNotificationDetailsBinding extends ViewDataBinding {
    public final TextView alarmIdTextView;

    public final Switch buttonAidMode;

    public final TextView buttonResetAlarm;

    public final TextView dateTextView;

    public final ImageView notificationItemImage;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView titleTextView;

    public final View view;

    public final View view1;

    /**
     * Each argument is stored as given into the field of the same name, so callers must pass the
     * views in exactly this order.
     */
    public FragmentNotificationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView alarmIdTextView, Switch buttonAidMode, TextView buttonResetAlarm, TextView dateTextView, ImageView notificationItemImage, TextView textView, TextView textView2, TextView textView3, TextView titleTextView, View view, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmIdTextView = alarmIdTextView;
        this.buttonAidMode = buttonAidMode;
        this.buttonResetAlarm = buttonResetAlarm;
        this.dateTextView = dateTextView;
        this.notificationItemImage = notificationItemImage;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.titleTextView = titleTextView;
        this.view = view;
        this.view1 = view1;
    }

    public abstract void setItem(@Nullable NotificationItem item);

    /**
     * Stored by the subclass implementation of setItem and read back by getItem.
     */
    @Bindable
    protected NotificationItem mItem;

    public abstract void setViewModel(@Nullable INotificationDetailsViewModel viewModel);

    /**
     * Written by the subclass implementation of setViewModel and read by getViewModel; it stays
     * null until that setter runs.
     */
    @Bindable
    protected INotificationDetailsViewModel mViewModel;

    @Nullable
    public NotificationItem getItem() {
      return mItem;
    }

    @Nullable
    public INotificationDetailsViewModel getViewModel() {
      return mViewModel;
    }
}

/*
 * Abstract binding for one row of a notification-system list. It exposes the row layout, divider,
 * check-mark image and label, and holds the NotificationSystemProps that a subclass draws into
 * them after setProps.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps;

public abstract class ItemNotificationSystemBinding extends ViewDataBinding {
    public final View dividerView;
    public final ImageView imageViewCheck;
    public final LinearLayout notificationItemRow;
    /**
     * Bindable, so a subclass can notify this variable's id when setProps replaces it. getProps
     * returns it as set, or null before the first call.
     */
    @Bindable
    protected NotificationSystemProps mProps;
    public final TextView systemTextView;

    public abstract void setProps(NotificationSystemProps notificationSystemProps);

    public ItemNotificationSystemBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerView, ImageView imageViewCheck, LinearLayout notificationItemRow, TextView systemTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.imageViewCheck = imageViewCheck;
        this.notificationItemRow = notificationItemRow;
        this.systemTextView = systemTextView;
    }

    @Nullable
    public NotificationSystemProps getProps() {
      return mProps;
    }
}

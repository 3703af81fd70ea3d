/*
 * Declares the binding for a notification header item. It exposes the errorText view and holds a
 * view-model reference that subclasses set through setViewModel and callers read back.
 */
package com.welmevik.notifications.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.notifications.viewmodel.INotificationsViewModel;

public abstract class ItemNotificationHeaderBinding extends ViewDataBinding {

    // views
    public final TextView errorText;
    // variables
    @Bindable
    protected INotificationsViewModel mViewModel;

    public ItemNotificationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView errorText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
    }

    public abstract void setViewModel(INotificationsViewModel viewModel);

    @Nullable
    public INotificationsViewModel getViewModel() {
      // Returns null until a view model has been stored.
      return mViewModel;
    }
}

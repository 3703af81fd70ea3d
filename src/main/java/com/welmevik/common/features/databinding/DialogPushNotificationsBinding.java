/*
 * Declares the push-notifications dialog binding: it exposes no view fields, only the bindable
 * IPushNotificationsViewModel, whose setter a subclass supplies.
 */
package com.welmevik.common.features.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pushnotifications.viewmodel.IPushNotificationsViewModel;

public abstract class DialogPushNotificationsBinding extends ViewDataBinding {
    /**
     * Null until setViewModel runs; getViewModel returns it unchanged.
     */
    @Bindable
    protected IPushNotificationsViewModel mViewModel;

    public abstract void setViewModel(IPushNotificationsViewModel iPushNotificationsViewModel);

    public DialogPushNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

  @Nullable
  public IPushNotificationsViewModel getViewModel() {
    return mViewModel;
  }
}

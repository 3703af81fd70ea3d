/*
 * Declares a header row bound to an ISecurityViewModel. setViewModel is abstract so that the
 * concrete binding can flag the change and queue a rebind. getViewModel returns the last model
 * set, or null before any model is set.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.security.viewmodel.ISecurityViewModel;

public abstract class ItemInvitedUserHeaderBinding extends ViewDataBinding {

    @Bindable
    protected ISecurityViewModel mViewModel;

    public ItemInvitedUserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textViewHeading) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(ISecurityViewModel ViewModel);

  @Nullable
  public ISecurityViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Declares the public view handles and the view-model slot for the authorization screen's binding,
 * and leaves setViewModel and all update logic to a concrete subclass. The constructor passes the
 * root view and local field count to ViewDataBinding and keeps four of the views it receives as
 * public final fields. getViewModel returns the protected mViewModel that the subclass assigns.
 */
package com.welmevik.authorization.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.authorization.viewmodel.IAuthorizationViewModel;

public abstract class ActivityAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final TextView envTextView;

  @NonNull
  public final ImageView navigateBackButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected IAuthorizationViewModel mViewModel;

  public ActivityAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView envTextView, ImageView navigateBackButton, TextView titleTextView, Toolbar toolBar,
      ImageView toolBarLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.envTextView = envTextView;
    this.navigateBackButton = navigateBackButton;
    this.titleTextView = titleTextView;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable IAuthorizationViewModel viewModel);

  @Nullable
  public IAuthorizationViewModel getViewModel() {
    return mViewModel;
  }
}

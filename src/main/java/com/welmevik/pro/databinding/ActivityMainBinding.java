/*
 * Declares the main screen's view fields and its three bindable variables; ActivityMainBindingImpl
 * supplies the views and implements the setters. The constructor stores the views it is handed. In
 * ActivityMainBindingImpl each abstract setter writes the matching protected m-field, and the
 * getter here returns that field unchanged. Each variable stays null until its setter runs, so any
 * getter may return null.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welmevik.common.features.databinding.LayoutGiveawayBinding;
import com.welmevik.core.utils.manager.group.IGroupPrefManager;
import com.welmevik.devicemenusystem.viewmodel.IDeviceMenuSystemViewModel;
import com.welmevik.pro.representation.main.viewmodel.IMainActivityViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityMainLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final TextView countView;

  /**
   * This is the included layout's own binding, not a View; its root view is reached through
   * getRoot().
   */
  @NonNull
  public final LayoutGiveawayBinding giveawayStatusView;

  @NonNull
  public final TextView menuNumber;

  @NonNull
  public final ImageView navigateBackButton;

  @NonNull
  public final TextView systemStatusView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageView toolBarLogo;

  /**
   * Protected so the subclass setter can assign it directly; the subclass reads it again at the
   * start of each rebind.
   */
  @Bindable
  protected IDeviceMenuSystemViewModel mDeviceMenuViewModel;

  @Bindable
  protected IGroupPrefManager mGroupManager;

  @Bindable
  protected IMainActivityViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track, and the subclass
   * passes 11. The view arguments are stored exactly as given.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityMainLayout, BottomNavigationView bottomNavigationView,
      TextView countView, LayoutGiveawayBinding giveawayStatusView, TextView menuNumber,
      ImageView navigateBackButton, TextView systemStatusView, TextView titleTextView,
      Toolbar toolBar, ImageView toolBarLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainLayout = activityMainLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.countView = countView;
    this.giveawayStatusView = giveawayStatusView;
    this.menuNumber = menuNumber;
    this.navigateBackButton = navigateBackButton;
    this.systemStatusView = systemStatusView;
    this.titleTextView = titleTextView;
    this.toolBar = toolBar;
    this.toolBarLogo = toolBarLogo;
  }

  /**
   * Passing null clears the variable; on the next rebind the subclass then unregisters the
   * LiveData observers it held for that source.
   */
  public abstract void setDeviceMenuViewModel(
      @Nullable IDeviceMenuSystemViewModel DeviceMenuViewModel);

  public abstract void setGroupManager(@Nullable IGroupPrefManager GroupManager);

  public abstract void setViewModel(@Nullable IMainActivityViewModel ViewModel);

  @Nullable
  public IDeviceMenuSystemViewModel getDeviceMenuViewModel() {
    return mDeviceMenuViewModel;
  }

  @Nullable
  public IGroupPrefManager getGroupManager() {
    return mGroupManager;
  }

  @Nullable
  public IMainActivityViewModel getViewModel() {
    return mViewModel;
  }
}

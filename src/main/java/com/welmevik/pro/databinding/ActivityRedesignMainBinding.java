/*
 * Holds three views of the redesigned main screen for a binding that has no variables. The
 * constructor takes five views plus the base-class arguments and keeps the layout, toolbar and
 * navigation icon as fields.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityRedesignMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityMainLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageView toolBarNavigationIcon;

  /**
   * _localFieldCount goes straight to the base class; the subclass passes 0 because it observes
   * nothing.
   */
  public ActivityRedesignMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView activityAuthorizationNavHostFragment,
      ConstraintLayout activityMainLayout, TextView titleTextView, Toolbar toolBar,
      ImageView toolBarNavigationIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainLayout = activityMainLayout;
    this.toolBar = toolBar;
    this.toolBarNavigationIcon = toolBarNavigationIcon;
  }
}

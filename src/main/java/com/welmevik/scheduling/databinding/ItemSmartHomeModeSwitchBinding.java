/*
 * Holds the smart-home mode switch row: a SwitchMaterial, an error TextView and a title TextView
 * as final fields set by the constructor. It also holds two bindable variables, an
 * ISmartHomeModeViewModel and a ScheduleSwitchItemProps item. Both variables are protected, so
 * only subclasses and classes in this package can reach them.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.scheduling.props.ScheduleSwitchItemProps;
import com.welmevik.scheduling.smarthomemode.viewmodel.ISmartHomeModeViewModel;

public abstract class ItemSmartHomeModeSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial awayFromHomeSwitch;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected ISmartHomeModeViewModel mViewModel;

  @Bindable
  protected ScheduleSwitchItemProps mItem;

  public ItemSmartHomeModeSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchMaterial awayFromHomeSwitch, TextView errorTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayFromHomeSwitch = awayFromHomeSwitch;
    this.errorTextView = errorTextView;
    this.titleTextView = titleTextView;
  }
}

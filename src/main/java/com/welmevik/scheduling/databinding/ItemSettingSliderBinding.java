/*
 * Holds the slider row's SeekBar and value TextView along with the SettingDetailSliderProps shown
 * in them. setProps is left to the subclass, which stores the props and schedules a rebind.
 * getProps returns the stored reference, which is null until props are first set.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailSliderProps;

public abstract class ItemSettingSliderBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar detailsSettingSeekBar;

  @NonNull
  public final TextView detailsSettingValue;

  @Bindable
  protected SettingDetailSliderProps mProps;

  public ItemSettingSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar detailsSettingSeekBar, TextView detailsSettingValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsSettingSeekBar = detailsSettingSeekBar;
    this.detailsSettingValue = detailsSettingValue;
  }

  public abstract void setProps(@Nullable SettingDetailSliderProps props);

  @Nullable
  public SettingDetailSliderProps getProps() {
    return mProps;
  }
}

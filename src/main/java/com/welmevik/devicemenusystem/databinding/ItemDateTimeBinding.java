/*
 * Abstract binding for a date and time menu item. It exposes eleven views: date and time pickers,
 * a number picker, two switches and several text views. It also holds a bindable DateTimeProps.
 * The constructor only stores the views a subclass hands in, setProps is left to that subclass,
 * and getProps returns the stored props, which stay null until set.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicemenusystem.props.DateTimeProps;

public abstract class ItemDateTimeBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final NumberPicker degreePicker;

  @NonNull
  public final Switch hoursSwitchButton;

  @NonNull
  public final Switch setAutomaticallyButton;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView timeZoneTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Written only by a subclass's setProps and read back through getProps; nothing in this class
   * reads it.
   */
  @Bindable
  protected DateTimeProps mProps;

  public ItemDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatePicker datePicker, TextView dateTextView, TextView dateView, NumberPicker degreePicker,
      Switch hoursSwitchButton, Switch setAutomaticallyButton, TimePicker timePicker,
      TextView timeTextView, TextView timeView, TextView timeZoneTextView, TextView valueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.dateTextView = dateTextView;
    this.dateView = dateView;
    this.degreePicker = degreePicker;
    this.hoursSwitchButton = hoursSwitchButton;
    this.setAutomaticallyButton = setAutomaticallyButton;
    this.timePicker = timePicker;
    this.timeTextView = timeTextView;
    this.timeView = timeView;
    this.timeZoneTextView = timeZoneTextView;
    this.valueTextView = valueTextView;
  }

  public abstract void setProps(@Nullable DateTimeProps props);

  @Nullable
  public DateTimeProps getProps() {
    return mProps;
  }
}

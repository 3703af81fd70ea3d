/*
 * Declares the views of a schedule mode switch row (away, error and mode texts, a NumberPicker and
 * an override switch) and holds three bindable inputs: a view model, a listener and a
 * ScheduleSwitchItemProps. The constructor receives seven views and keeps five in fields.
 * Subclasses implement the view model and props setters; mListener has no getter or setter here.
 * The getters return the stored values, which are null until set.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemScheduleModeSwitchBinding extends ViewDataBinding {
    public final android.widget.TextView awayTextView;
    public final android.widget.TextView errorTextView;
    public final android.widget.NumberPicker modePicker;
    public final android.widget.TextView modeTextView;
    /**
     * A Material switch, so its checked state can be bound like any CompoundButton.
     */
    public final com.google.android.material.switchmaterial.SwitchMaterial overrideSwitch;
    @Bindable
    protected com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel mViewModel;
    @Bindable
    protected com.welmevik.scheduling.schedulemode.utils.IScheduleModeListener mListener;
    @Bindable
    protected com.welmevik.scheduling.props.ScheduleSwitchItemProps mProps;

    public ItemScheduleModeSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView awayTextView, android.widget.TextView errorTextView, android.widget.RelativeLayout modeLayout, android.widget.NumberPicker modePicker, android.widget.TextView modeTextView, com.google.android.material.switchmaterial.SwitchMaterial overrideSwitch, android.widget.TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awayTextView = awayTextView;
        this.errorTextView = errorTextView;
        this.modePicker = modePicker;
        this.modeTextView = modeTextView;
        this.overrideSwitch = overrideSwitch;
    }
    public abstract void setViewModel(com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel ViewModel);
    public abstract void setProps(com.welmevik.scheduling.props.ScheduleSwitchItemProps Props);

  @Nullable
  public com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public com.welmevik.scheduling.props.ScheduleSwitchItemProps getProps() {
    return mProps;
  }
}

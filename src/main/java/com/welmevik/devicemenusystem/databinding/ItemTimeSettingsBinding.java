/*
 * Declares the views of the time-settings row (a root layout, two text views and a TimePicker) and
 * the TimeSettingsProps that go with them. setProps is left to a concrete implementation, and
 * getProps returns the last value set, or null before that. There is no inflate method in this
 * class.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicemenusystem.props.TimeSettingsProps;

/**
 * TimeSettingsProps binding class.
 */
public abstract class ItemTimeSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView6;
    /**
     * A public final view reference, assigned once in the constructor like the other views.
     */
    @NonNull
    public final TimePicker timePicker;
    @NonNull
    public final TextView valueTextView;
    /**
     * Null until setProps is called; getProps returns it as is.
     */
    @Bindable
    protected TimeSettingsProps mProps;
    /**
     * Stores each view in its matching public field; the root and the local field count go to
     * ViewDataBinding.
     */
    public ItemTimeSettingsBinding(Object bindingComponent, View _root, int localFieldCount, ConstraintLayout rootLayout, TextView textView6, TimePicker timePicker, TextView valueTextView) {
        super(bindingComponent, _root, localFieldCount);
        this.rootLayout = rootLayout;
        this.textView6 = textView6;
        this.timePicker = timePicker;
        this.valueTextView = valueTextView;
    }

    public abstract void setProps(@Nullable TimeSettingsProps props);

  @Nullable
  public TimeSettingsProps getProps() {
    return mProps;
  }
}

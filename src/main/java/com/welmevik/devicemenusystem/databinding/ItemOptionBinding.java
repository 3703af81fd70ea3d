/*
 * Declares the views of the option row (a number picker, the root layout, a title and a value
 * text) and its OptionProps, leaving setProps to the concrete implementation. getProps returns the
 * last value set, or null before that. There is no inflate method in this class.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicemenusystem.props.OptionProps;

/**
 * Option binding class.
 */
public abstract class ItemOptionBinding extends ViewDataBinding {

  /**
   * Assigned once by the constructor. No props are bound to the picker, so any configuration goes
   * through this field.
   */
  @NonNull public final NumberPicker degreePicker;
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final TextView titleTextView;
  @NonNull public final TextView valueTextView;
  /**
   * Its header and title fill the two text views when bindings run.
   */
  @Bindable
  protected OptionProps mProps;

  @Nullable
  public OptionProps getProps() {
    return mProps;
  }
  /**
   * Stores each view in its matching public field; the root and the local field count go to
   * ViewDataBinding.
   */
  public ItemOptionBinding(Object bindingComponent, View _root, int localFieldCount, NumberPicker degreePicker, ConstraintLayout rootLayout, TextView titleTextView, TextView valueTextView) {
    super(bindingComponent, _root, localFieldCount);
    this.degreePicker = degreePicker;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }
  public abstract void setProps(@Nullable OptionProps props);

}

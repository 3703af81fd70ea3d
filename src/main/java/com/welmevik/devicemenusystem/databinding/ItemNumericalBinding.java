/*
 * Declares the views of the numerical row (a number picker, the root layout, a title and a value
 * text) and its NumericalProps, leaving setProps to the concrete implementation. getProps returns
 * the last value set, or null before that. There is no inflate method in this class.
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

import com.welmevik.devicemenusystem.props.NumericalProps;

/**
 * Numerical option binding class.
 */
public abstract class ItemNumericalBinding extends ViewDataBinding {
    /**
     * Public and final, and set once by the constructor. The implementation binds no props to it,
     * so its range and value are handled by whoever holds the binding.
     */
    @NonNull
    public final NumberPicker degreePicker;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView valueTextView;
    /**
     * Only its text is shown, in the title view, when bindings run.
     */
    @Bindable
    protected NumericalProps mProps;
    /**
     * Stores each view in its matching public field; the root and the local field count go to
     * ViewDataBinding.
     */
    public ItemNumericalBinding(Object bindingComponent, View _root, int localFieldCount, NumberPicker degreePicker, ConstraintLayout rootLayout, TextView titleTextView, TextView valueTextView) {
        super(bindingComponent, _root, localFieldCount);
        this.degreePicker = degreePicker;
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    public abstract void setProps(@Nullable NumericalProps props);

  @Nullable
  public NumericalProps getProps() {
    return mProps;
  }
}

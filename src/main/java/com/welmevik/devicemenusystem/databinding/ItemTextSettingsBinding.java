/*
 * Declares the views of the text-settings row (a title and a Material input layout with its edit
 * field) and the TextSettingsProps that drive them. setProps is left to the concrete
 * implementation, and getProps returns the last value set. There is no inflate method in this
 * class.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.devicemenusystem.props.TextSettingsProps;

/**
 * TextSettings binding class.
 */
public abstract class ItemTextSettingsBinding extends ViewDataBinding {

    /**
     * The outer TextInputLayout; the implementation binds nothing to it directly.
     */
    @NonNull
    public final TextInputLayout inputTextView;
    /**
     * Receives its enabled state, maximum length and displayed text from props.
     */
    @NonNull
    public final TextInputEditText inputViewEditText;
    @NonNull
    public final TextView titleTextView;
    /**
     * Null until setProps is called. Bindings run with null props leave the edit field disabled.
     */
    @Bindable
    protected TextSettingsProps mProps;
    public ItemTextSettingsBinding(Object bindingComponent, View _root, int localFieldCount, TextInputLayout inputTextView, TextInputEditText inputViewEditText, TextView titleTextView) {
        super(bindingComponent, _root, localFieldCount);
        this.inputTextView = inputTextView;
        this.inputViewEditText = inputViewEditText;
        this.titleTextView = titleTextView;
    }

    public abstract void setProps(@Nullable TextSettingsProps props);

  @Nullable
  public TextSettingsProps getProps() {
    return mProps;
  }
}

/*
 * Declares the binding base for the add-mode form, exposing the hint layout and the mode-name
 * field and holding the button listener that a subclass applies. Subclasses implement setListener
 * so that the value also reaches the views.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;

public abstract class FragmentAddModeBinding extends ViewDataBinding {
    public final TextInputLayout label;
    public final TextInputEditText modeNameEditText;

    /**
     * Stays null until setListener runs; getListener returns it unchanged.
     */
    @Bindable
    protected IButtonListener mListener;

    public FragmentAddModeBinding(Object bindingComponent, View view, int localFieldCount, TextInputLayout label, TextInputEditText modeNameEditText, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.label = label;
        this.modeNameEditText = modeNameEditText;
    }

    public abstract void setListener(IButtonListener listener);

  @Nullable
  public IButtonListener getListener() {
    return mListener;
  }
}

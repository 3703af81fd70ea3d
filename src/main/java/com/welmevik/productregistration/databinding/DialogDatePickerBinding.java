/*
 * Base binding type for the date picker dialog; it only holds the cancel button, submit button and
 * date picker passed in by a subclass and declares no bindable variables.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogDatePickerBinding extends ViewDataBinding {

    public final MaterialButton btnCancel;

    public final AppCompatButton btnSubmit;

    public final DatePicker datePicker;

    public DialogDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCancel, AppCompatButton btnSubmit, DatePicker datePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.datePicker = datePicker;
    }

}

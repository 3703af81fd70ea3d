/*
 * Declares the binding for the connection info form. It holds a continue button, two text input
 * layouts for the serial number and the connection string, and a bindable view model. A concrete
 * subclass binds the view model's LiveData into these views and implements setViewModel.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.devicediscovery.connectioninfo.viewmodel.IConnectionInfoViewModel;

public abstract class FragmentConnectionInfoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton buttonContinue;

    @NonNull
    public final TextInputLayout editTextConnectionString;

    @NonNull
    public final TextInputLayout editTextSerialNumber;

    /**
     * Null until the subclass's setViewModel stores a model; getViewModel returns this field
     * unchanged, so callers must handle null.
     */
    @Bindable
    protected IConnectionInfoViewModel mViewModel;

    public FragmentConnectionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonContinue, TextInputLayout editTextConnectionString, TextInputLayout editTextSerialNumber, TextView textViewHeading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContinue = buttonContinue;
        this.editTextConnectionString = editTextConnectionString;
        this.editTextSerialNumber = editTextSerialNumber;
    }

    public abstract void setViewModel(@Nullable IConnectionInfoViewModel viewModel);

    @Nullable
    public IConnectionInfoViewModel getViewModel() {
      return mViewModel;
    }
}

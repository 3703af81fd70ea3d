/*
 * Base binding type for the manual registration form. It holds the input layouts, the installer
 * autocomplete field, the phone edit text and two progress bars passed in by a subclass. Its one
 * bindable view model is assigned by a subclass through the abstract setViewModel.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.productregistration.manual.viewmodel.IManualViewModel;

public abstract class FragmentManualBinding extends ViewDataBinding {

    public final TextInputLayout installationDateInputLayout;

    public final TextInputLayout installerInputLayout;

    public final AppCompatAutoCompleteTextView installerNameAutoCompleteTextView;

    public final TextInputLayout nameInputLayout;

    public final TextInputLayout operatingTimeInputLayout;

    public final TextInputEditText phoneNumberInputEditText;

    public final TextInputLayout phoneNumberInputLayout;

    /**
     * progressBar and progressLoading are separate views of the same type, told apart only by
     * field name.
     */
    public final ProgressBar progressBar;

    public final ProgressBar progressLoading;

    public final TextInputLayout serialInputLayout;

    @Bindable
    protected IManualViewModel mViewModel;

    /**
     * Fields are assigned in parameter order; several arguments share a type, so a call that swaps
     * them still compiles but wires the wrong views.
     */
    public FragmentManualBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout installationDateInputLayout, TextInputLayout installerInputLayout, AppCompatAutoCompleteTextView installerNameAutoCompleteTextView, TextInputLayout nameInputLayout, TextInputLayout operatingTimeInputLayout, TextInputEditText phoneNumberInputEditText, TextInputLayout phoneNumberInputLayout, ProgressBar progressBar, ProgressBar progressLoading, TextInputLayout serialInputLayout, TextView systemStatusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.installationDateInputLayout = installationDateInputLayout;
        this.installerInputLayout = installerInputLayout;
        this.installerNameAutoCompleteTextView = installerNameAutoCompleteTextView;
        this.nameInputLayout = nameInputLayout;
        this.operatingTimeInputLayout = operatingTimeInputLayout;
        this.phoneNumberInputEditText = phoneNumberInputEditText;
        this.phoneNumberInputLayout = phoneNumberInputLayout;
        this.progressBar = progressBar;
        this.progressLoading = progressLoading;
        this.serialInputLayout = serialInputLayout;
    }

    /**
     * getViewModel returns mViewModel, which stays null until an implementation of this method
     * assigns it.
     */
    public abstract void setViewModel(IManualViewModel viewModel);


  @Nullable
  public IManualViewModel getViewModel() {
    return mViewModel;
  }
}

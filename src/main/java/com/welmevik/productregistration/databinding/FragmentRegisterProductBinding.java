/*
 * Defines the binding for a product registration form. It exposes the form's views as public final
 * fields: text input layouts, country and region spinners, two radio buttons, a connect button, a
 * progress bar and several text views for warnings and errors. It also holds two models, one for
 * the address and one for the registration. A concrete subclass passes every view into the
 * constructor and implements the two abstract setters. Callers set both models, then use the
 * fields to reach the views and the getters to read back the models. Until a setter has run, each
 * model field is null and its getter returns null.
 */
package com.welmevik.productregistration.databinding;

import address.IAddressViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.productregistration.registerproduct.viewmodel.IRegisterProductViewModel;

/**
 * The unchecked-warning suppression covers the whole binding type, so casts made by subclasses or
 * callers against these fields raise no warnings.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentRegisterProductBinding extends ViewDataBinding {

    public final TextInputLayout addressLineOne;

    public final TextInputLayout addressLineTwo;

    public final TextInputLayout city;

    public final AppCompatButton connectButton;

    public final TextView countryErrorTextView;

    public final AppCompatSpinner countrySpinner;

    public final TextInputLayout postalCode;

    public final TextView productRegistrationShareData;

    public final ProgressBar progressBar;

    public final RadioButton radioButton;

    public final RadioButton radioButton2;

    public final TextView regionErrorTextView;

    public final AppCompatSpinner regionSpinner;

    public final TextView regionTextView;

    public final TextInputLayout regionsEditText;

    public final TextInputLayout systemEditText;

    public final TextView tosWarning;

    @Bindable
    protected IAddressViewModel mAddressViewModel;

    @Bindable
    protected IRegisterProductViewModel mViewModel;

    /**
     * Each view argument is copied into the field of the same name. The first three arguments go
     * unchanged to ViewDataBinding, which keeps the root view and the count of observed local
     * fields.
     */
    public FragmentRegisterProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextInputLayout addressLineOne, TextInputLayout addressLineTwo, TextInputLayout city,
                                          AppCompatButton connectButton, TextView countryErrorTextView, AppCompatSpinner countrySpinner,
                                          TextView position, TextView segmentTitle, TextInputLayout postalCode,
                                          TextView productRegistrationShareData, ProgressBar progressBar, RadioButton radioButton,
                                          RadioButton radioButton2, LinearLayout layoutOne, TextView regionErrorTextView,
                                          AppCompatSpinner regionSpinner, TextView regionTextView, TextInputLayout regionsEditText,
                                          LinearLayout layoutTwo, TextInputLayout systemEditText, TextView tosWarning,
                                          LinearLayout layoutThree) {
        // Must run before the field assignments, as Java requires the superclass constructor to
        // come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLineOne = addressLineOne;
        this.addressLineTwo = addressLineTwo;
        this.city = city;
        this.connectButton = connectButton;
        this.countryErrorTextView = countryErrorTextView;
        this.countrySpinner = countrySpinner;
        this.postalCode = postalCode;
        this.productRegistrationShareData = productRegistrationShareData;
        this.progressBar = progressBar;
        this.radioButton = radioButton;
        this.radioButton2 = radioButton2;
        this.regionErrorTextView = regionErrorTextView;
        this.regionSpinner = regionSpinner;
        this.regionTextView = regionTextView;
        this.regionsEditText = regionsEditText;
        this.systemEditText = systemEditText;
        this.tosWarning = tosWarning;
    }

    /**
     * Abstract, so each concrete binding decides what storing a new address model does to its
     * views and its pending-rebind state.
     */
    public abstract void setAddressViewModel(IAddressViewModel addressViewModel);

    /**
     * Abstract counterpart for the registration model; callers normally set it together with the
     * address model before the first rebind.
     */
    public abstract void setViewModel(IRegisterProductViewModel iRegisterProductViewModel);

  /**
   * Returns the model last stored in the field, or null if none has been set yet.
   */
  @Nullable
  public IAddressViewModel getAddressViewModel() {
    return mAddressViewModel;
  }

  /**
   * Returns the registration model as last stored, or null before any assignment.
   */
  @Nullable
  public IRegisterProductViewModel getViewModel() {
    return mViewModel;
  }
}

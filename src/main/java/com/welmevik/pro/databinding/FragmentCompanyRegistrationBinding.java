/*
 * Base binding for the company registration form: it holds fixed references to the form's views
 * and two bindable models, a registration model and a separate address model. The constructor
 * receives the views already looked up by a concrete subclass and keeps them in public final
 * fields, so callers reach each widget directly without searching the hierarchy. The subclass
 * supplies the two setters, while the getters here only read the protected fields those setters
 * are meant to fill.
 */
package com.welmevik.pro.databinding;

import address.IAddressViewModel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel.ICompanyRegistrationViewModel;

public abstract class FragmentCompanyRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandButton;

  @NonNull
  public final TextInputLayout brandButtonLayout;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Fields typed TextInputLayout wrap their input field, so the typed text is reached through
   * getEditText() rather than read from the layout itself.
   */
  @NonNull
  public final TextInputLayout cityEditText;

  @NonNull
  public final TextInputLayout companyNameEditText;

  @NonNull
  public final TextInputLayout contactEmailEditText;

  @NonNull
  public final TextInputLayout contactNameEditText;

  @NonNull
  public final TextInputLayout contactPhoneEditText;

  /**
   * The country and region pickers are spinners, so their error text is shown in these separate
   * text views instead of through a TextInputLayout error.
   */
  @NonNull
  public final TextView countryErrorTextView;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final TextInputLayout lineOneEditText;

  @NonNull
  public final TextInputLayout lineTwoEditText;

  @NonNull
  public final TextInputLayout postalCodeEditText;

  @NonNull
  public final TextView regionErrorTextView;

  @NonNull
  public final AppCompatSpinner regionSpinner;

  @NonNull
  public final TextView regionTextView;

  @NonNull
  public final TextInputLayout regionsEditText;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final LinearLayout termsLinearLayout;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tosWarning;

  @NonNull
  public final AppCompatButton updateButton;

  @NonNull
  public final TextInputLayout vatNumberEditText;

  /**
   * Read by getViewModel; it stays null until an implementation assigns it.
   */
  @Bindable
  protected ICompanyRegistrationViewModel mViewModel;

  /**
   * Kept apart from mViewModel, so address fields can bind to a different model than the rest of
   * the form.
   */
  @Bindable
  protected IAddressViewModel mAddressViewModel;

  /**
   * Argument order must match what the concrete subclass passes; only parameters that have a
   * matching public field below are stored.
   */
  public FragmentCompanyRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView brandButton, TextInputLayout brandButtonLayout,
      CheckBox checkBox, TextInputLayout cityEditText, TextInputLayout companyNameEditText,
      TextInputLayout contactEmailEditText, TextInputLayout contactNameEditText,
      TextInputLayout contactPhoneEditText, TextView countryErrorTextView,
      AppCompatSpinner countrySpinner, TextView countryTextView, TextInputLayout lineOneEditText,
      TextInputLayout lineTwoEditText, TextInputLayout postalCodeEditText,
      LinearLayout regionCountryLayout, TextView regionErrorTextView,
      AppCompatSpinner regionSpinner, TextView regionTextView,
      TextInputLayout regionsEditText, AppCompatButton registerButton,
      LinearLayout termsLinearLayout, TextView termsTextView, TextView textViewAddress,
      TextView textViewBrand, TextView textViewContactPerson, TextView titleTextView,
      TextView tosWarning, AppCompatButton updateButton, TextInputLayout vatNumberEditText) {
    // The local field count tells the base class how many observable fields it tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandButton = brandButton;
    this.brandButtonLayout = brandButtonLayout;
    this.checkBox = checkBox;
    this.cityEditText = cityEditText;
    this.companyNameEditText = companyNameEditText;
    this.contactEmailEditText = contactEmailEditText;
    this.contactNameEditText = contactNameEditText;
    this.contactPhoneEditText = contactPhoneEditText;
    this.countryErrorTextView = countryErrorTextView;
    this.countrySpinner = countrySpinner;
    this.lineOneEditText = lineOneEditText;
    this.lineTwoEditText = lineTwoEditText;
    this.postalCodeEditText = postalCodeEditText;
    this.regionErrorTextView = regionErrorTextView;
    this.regionSpinner = regionSpinner;
    this.regionTextView = regionTextView;
    this.regionsEditText = regionsEditText;
    this.registerButton = registerButton;
    this.termsLinearLayout = termsLinearLayout;
    this.termsTextView = termsTextView;
    this.titleTextView = titleTextView;
    this.tosWarning = tosWarning;
    this.updateButton = updateButton;
    this.vatNumberEditText = vatNumberEditText;
  }

  /**
   * Abstract so the concrete binding decides how the model reaches the views; getViewModel only
   * sees a value if the implementation assigns mViewModel.
   */
  public abstract void setViewModel(@Nullable ICompanyRegistrationViewModel viewModel);

  /**
   * Null is accepted, and getAddressViewModel then returns null as well.
   */
  public abstract void setAddressViewModel(@Nullable IAddressViewModel addressViewModel);

  @Nullable
  public ICompanyRegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public IAddressViewModel getAddressViewModel() {
    return mAddressViewModel;
  }
}

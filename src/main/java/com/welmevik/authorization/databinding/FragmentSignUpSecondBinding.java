/*
 * Holds direct references to the second sign-up step's views: the name, address, city, postal code
 * and region input layouts, the country and region spinners with their error labels, the finish
 * and back controls, and the progress bar. It also has two bindable view-model slots, one for
 * sign-up and one for address. The setters are abstract and left to a subclass, while the getters
 * only read the protected fields. The constructor receives the address container, the labels, the
 * logo and the title as well, but it does not keep them.
 */
package com.welmevik.authorization.databinding;

import address.IAddressViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.authorization.signup.viewmodel.ISignUpViewModel;

public abstract class FragmentSignUpSecondBinding extends ViewDataBinding {
  public final TextInputLayout addressEditText;

  public final TextInputLayout addressLineTwoEditText;

  public final TextInputLayout cityEditText;

  public final TextView countryErrorTextView;

  public final AppCompatSpinner countrySpinner;

  public final AppCompatButton finishButton;

  public final TextInputLayout fullNameEditText;

  public final ImageView navigateBackButton;

  public final TextInputLayout postalCodeEditText;

  public final ProgressBar progressBar;

  public final TextView regionErrorTextView;

  public final AppCompatSpinner regionSpinner;

  public final TextView regionTextView;

  public final TextInputLayout regionsEditText;

  @Bindable
  protected ISignUpViewModel mViewModel;

  @Bindable
  protected IAddressViewModel mAddressViewModel;

  /**
   * The view parameters arrive in a fixed order that must match the caller's argument list.
   * _localFieldCount is passed to ViewDataBinding, which sizes the set of observed fields from it.
   */
  public FragmentSignUpSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout addressEditText, TextInputLayout addressLineTwoEditText,
      LinearLayout addressLinearLayout, TextView addressTextView, TextInputLayout cityEditText,
      TextView countryErrorTextView, AppCompatSpinner countrySpinner,
      TextView countryTextView, AppCompatButton finishButton, TextInputLayout fullNameEditText,
      ImageView logoImage, ImageView navigateBackButton, TextInputLayout postalCodeEditText,
      ProgressBar progressBar, TextView regionErrorTextView, AppCompatSpinner regionSpinner,
      TextView regionTextView, TextInputLayout regionsEditText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEditText = addressEditText;
    this.addressLineTwoEditText = addressLineTwoEditText;
    this.cityEditText = cityEditText;
    this.countryErrorTextView = countryErrorTextView;
    this.countrySpinner = countrySpinner;
    this.finishButton = finishButton;
    this.fullNameEditText = fullNameEditText;
    this.navigateBackButton = navigateBackButton;
    this.postalCodeEditText = postalCodeEditText;
    this.progressBar = progressBar;
    this.regionErrorTextView = regionErrorTextView;
    this.regionSpinner = regionSpinner;
    this.regionTextView = regionTextView;
    this.regionsEditText = regionsEditText;
  }

  /**
   * Implementations decide how the new view model is stored and bound. getViewModel only reads
   * whatever ends up in mViewModel.
   */
  public abstract void setViewModel(ISignUpViewModel viewModel);

  public abstract void setAddressViewModel(IAddressViewModel addressViewModel);

  /**
   * Returns mViewModel as it stands, which is null if nothing has assigned it yet.
   */
  @Nullable
  public ISignUpViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public IAddressViewModel getAddressViewModel() {
    return mAddressViewModel;
  }
}

/*
 * Abstract base for the user-profile screen binding. It holds direct references to the address,
 * city, postal-code, name and email input layouts, the country and region spinners with their
 * error texts, the update button and a progress bar. It also holds two bindable view models, one
 * for the profile and one for the address. Subclasses implement the two setters, and the getters
 * return whatever was last stored, or null before the first set.
 */
package com.welmevik.appsettings.databinding;

import address.IAddressViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel;

public abstract class FragmentUserProfileBinding extends ViewDataBinding {
    @Bindable
    protected IAddressViewModel mAddressViewModel;
    @Bindable
    protected IProfileSettingsViewModel mViewModel;
    public final TextInputLayout addressLineOneEditText;
    public final TextInputLayout addressLineTwoEditText;
    public final AppCompatButton buttonUpdateProfile;
    public final TextInputLayout cityEditText;
    public final TextView countryErrorTextView;
    public final AppCompatSpinner countrySpinner;
    public final TextInputLayout emailTextView;
    public final TextInputLayout fullNameEditText;
    public final TextInputLayout postalCodeEditText;
    public final ProgressBar progressBar;
    public final TextView regionErrorTextView;
    public final AppCompatSpinner regionSpinner;
    public final TextView regionTextView;
    public final TextInputLayout regionsEditText;

    public abstract void setAddressViewModel(IAddressViewModel addressViewModel);

    public abstract void setViewModel(IProfileSettingsViewModel viewModel);

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed fields. The
     * views arrive already resolved from the layout and are stored so callers can reach them
     * without findViewById.
     */
    public FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout addressLineOneEditText, TextInputLayout addressLineTwoEditText, AppCompatButton buttonUpdateProfile, TextInputLayout cityEditText, TextView countryErrorTextView, AppCompatSpinner countrySpinner, TextView errorTextView, TextInputLayout emailTextView, TextInputLayout fullNameEditText, TextInputLayout postalCodeEditText, ProgressBar progressBar, LinearLayout progressBarParentLayout, TextView regionErrorTextView, AppCompatSpinner regionSpinner, TextView regionTextView, TextInputLayout regionsEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLineOneEditText = addressLineOneEditText;
        this.addressLineTwoEditText = addressLineTwoEditText;
        this.buttonUpdateProfile = buttonUpdateProfile;
        this.cityEditText = cityEditText;
        this.countryErrorTextView = countryErrorTextView;
        this.countrySpinner = countrySpinner;
        this.emailTextView = emailTextView;
        this.fullNameEditText = fullNameEditText;
        this.postalCodeEditText = postalCodeEditText;
        this.progressBar = progressBar;
        this.regionErrorTextView = regionErrorTextView;
        this.regionSpinner = regionSpinner;
        this.regionTextView = regionTextView;
        this.regionsEditText = regionsEditText;
    }

    /**
     * Null until setAddressViewModel has run.
     */
    @Nullable
    public IAddressViewModel getAddressViewModel() {
      return mAddressViewModel;
    }

    /**
     * Null until setViewModel has run.
     */
    @Nullable
    public IProfileSettingsViewModel getViewModel() {
      return mViewModel;
    }
}

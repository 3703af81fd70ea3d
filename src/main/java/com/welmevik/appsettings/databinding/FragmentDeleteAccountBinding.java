/*
 * Abstract binding for the delete-account screen. It holds final references to the screen's
 * button, heading and title texts, password input layout and edit text, and progress bar, plus the
 * bound view model. A concrete subclass passes the inflated views to the constructor, which
 * forwards the binding component, root and observed-field count to ViewDataBinding. The subclass
 * also implements setViewModel, which stores mViewModel and schedules a rebind.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel;

public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton deleteAccountButton;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextInputLayout newEmailEditText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected IProfileSettingsViewModel mViewModel;

  public FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton deleteAccountButton, TextView headingText, TextInputLayout newEmailEditText,
      TextInputEditText passwordEditText, ProgressBar progressBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAccountButton = deleteAccountButton;
    this.headingText = headingText;
    this.newEmailEditText = newEmailEditText;
    this.passwordEditText = passwordEditText;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable IProfileSettingsViewModel viewModel);

  @Nullable
  public IProfileSettingsViewModel getViewModel() {
    return mViewModel;
  }
}

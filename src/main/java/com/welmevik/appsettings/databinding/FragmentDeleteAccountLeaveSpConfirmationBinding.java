/*
 * Abstract binding for a delete-account confirmation layout. It holds final references to the
 * cancel and confirm buttons, heading and title texts, and progress bar, plus the bound view
 * model. The concrete subclass passes the inflated views and observed-field count to the
 * constructor and implements setViewModel.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel;

public abstract class FragmentDeleteAccountLeaveSpConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setViewModel runs; the subclass reads only its loader visibility LiveData, to drive
   * the progress bar.
   */
  @Bindable
  protected IProfileSettingsViewModel mViewModel;

  public FragmentDeleteAccountLeaveSpConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonLayout, MaterialButton cancelButton,
      MaterialButton confirmButton, TextView headingText, ProgressBar progressBar,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.headingText = headingText;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable IProfileSettingsViewModel viewModel);

  @Nullable
  public IProfileSettingsViewModel getViewModel() {
    return mViewModel;
  }
}

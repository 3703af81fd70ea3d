/*
 * Declares the view references and the bindable view model for a firmware update screen. The
 * screen has cancel and continue buttons, a ContentLoadingProgressBar, and title and description
 * texts. FragmentFirmwareUpdateBindingImpl hands the views to the constructor and implements
 * setViewModel, which stores mViewModel and schedules a rebind. getViewModel returns that stored
 * value.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.firmware.viewmodel.IFirmwareIOStatusViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonCancel;
  @NonNull
  public final AppCompatButton buttonContinue;
  @NonNull
  public final ContentLoadingProgressBar progressBar;
  @NonNull
  public final TextView textViewDescription;
  @NonNull
  public final TextView textViewTitle;
  @Bindable
  protected IFirmwareIOStatusViewModel mViewModel;
  /**
   * FragmentFirmwareUpdateBindingImpl passes 4 as _localFieldCount, one slot per LiveData it
   * observes.
   */
  public FragmentFirmwareUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonCancel, AppCompatButton buttonContinue,
      ContentLoadingProgressBar progressBar, TextView textViewDescription, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
    this.progressBar = progressBar;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }
  public abstract void setViewModel(@Nullable IFirmwareIOStatusViewModel viewModel);

  @Nullable
  public IFirmwareIOStatusViewModel getViewModel() {
    // Null until setViewModel is called, and null again after it is called with null.
    return mViewModel;
  }
}

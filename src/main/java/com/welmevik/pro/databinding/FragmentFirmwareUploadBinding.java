/*
 * Declares the views and the bindable view model for a firmware upload screen: a continue button,
 * a ProgressBar, and title and description texts. FragmentFirmwareUploadBindingImpl hands the
 * views to the constructor and implements setViewModel. getViewModel returns the model stored
 * there.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.firmware.firmwareupload.viewmodel.IFirmwareUploadViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentFirmwareUploadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonContinue;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView textViewDescription;
  @NonNull
  public final TextView textViewTitle;
  @Bindable
  protected IFirmwareUploadViewModel mViewModel;
  /**
   * FragmentFirmwareUploadBindingImpl passes 4 as _localFieldCount, one slot per LiveData it
   * observes.
   */
  public FragmentFirmwareUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonContinue, ProgressBar progressBar,
      TextView textViewDescription, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.progressBar = progressBar;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }
  public abstract void setViewModel(@Nullable IFirmwareUploadViewModel viewModel);

  @Nullable
  public IFirmwareUploadViewModel getViewModel() {
    // Null until setViewModel stores a model, or after it stores null.
    return mViewModel;
  }
}

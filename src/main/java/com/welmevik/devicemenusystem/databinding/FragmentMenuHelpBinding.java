/*
 * Abstract binding for the menu help layout. It keeps the back button and the help text view as
 * final fields set by the constructor, plus a bindable per-screen view model. It declares no
 * setter or getter for that model.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicemenusystem.viewmodel.IDeviceMenuViewModel;

public abstract class FragmentMenuHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonBack;

  @NonNull
  public final TextView textViewHelp;

  @Bindable
  protected IDeviceMenuViewModel mViewModel;

  public FragmentMenuHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonBack, TextView textViewHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.textViewHelp = textViewHelp;
  }
}

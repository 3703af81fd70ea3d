/*
 * Declares what the recovery screen's binding exposes: typed references to the reset button, email
 * input layout, back button and message text, plus one nullable bindable IRecoveryViewModel. A
 * subclass sets that view model through setViewModel, and getViewModel reads it back.
 */
package com.welmevik.authorization.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.authorization.recovery.viewmodel.IRecoveryViewModel;

public abstract class FragmentRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final TextInputLayout emailEditText;

  @NonNull
  public final ImageView navigateBackButton;

  @NonNull
  public final TextView recoveryMsgTextView;

  /**
   * Protected so the concrete binding can assign it in setViewModel and read it while binding
   * views or handling clicks; it stays null until a view model is set.
   */
  @Bindable
  protected IRecoveryViewModel mViewModel;

  public FragmentRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLinearLayout, TextView backTextView, AppCompatButton btnReset,
      TextInputLayout emailEditText, LinearLayout inputLayout, ImageView logoImage,
      ImageView navigateBackButton, TextView recoveryMsgTextView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.emailEditText = emailEditText;
    this.navigateBackButton = navigateBackButton;
    this.recoveryMsgTextView = recoveryMsgTextView;
  }

  /**
   * FragmentRecoveryBindingImpl stores the value, sets its view-model dirty bit and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable IRecoveryViewModel viewModel);

  @Nullable
  public IRecoveryViewModel getViewModel() {
    return mViewModel;
  }
}

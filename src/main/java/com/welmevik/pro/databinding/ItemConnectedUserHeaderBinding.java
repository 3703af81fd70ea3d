/*
 * Declares the connected-user header's views and a bindable ISecurityViewModel that feeds them.
 * The views are an email input layout, a security-level button and its layout, an error text and a
 * second button. The constructor keeps five views in fields. setViewModel is abstract, so the
 * subclass decides how a new model is registered and rebound; getViewModel returns the stored
 * model, which may be null.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.pro.representation.security.viewmodel.ISecurityViewModel;

public abstract class ItemConnectedUserHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView ErrorTextView;

  @NonNull
  public final AppCompatButton materialButton;

  @NonNull
  public final MaterialButton securityLevel;

  @NonNull
  public final RelativeLayout securitylayout;

  @NonNull
  public final TextInputLayout textLayoutEmail;

  /**
   * Null until setViewModel is called; the subclass reads it in bindings, in the text listener and
   * in click handling.
   */
  @Bindable
  protected ISecurityViewModel mViewModel;

  /**
   * textViewHeading and textViewHeading2 are accepted but kept in no field.
   */
  public ItemConnectedUserHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ErrorTextView, AppCompatButton materialButton,
      MaterialButton securityLevel, RelativeLayout securitylayout, TextInputLayout textLayoutEmail,
      TextView textViewHeading, TextView textViewHeading2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ErrorTextView = ErrorTextView;
    this.materialButton = materialButton;
    this.securityLevel = securityLevel;
    this.securitylayout = securitylayout;
    this.textLayoutEmail = textLayoutEmail;
  }

  public abstract void setViewModel(@Nullable ISecurityViewModel viewModel);

  @Nullable
  public ISecurityViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Declares what the sign-in screen's binding exposes: public references to its username and
 * password inputs, login and register buttons, progress bar, help texts and server warning, plus
 * two bindable view-model variables, one for sign-in and one for authorization. A concrete
 * subclass implements both setters, and the getters only return the protected fields, which are
 * null until assigned.
 */
package com.welmevik.authorization.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.authorization.signin.viewmodel.ISignInViewModel;
import com.welmevik.authorization.viewmodel.IAuthorizationViewModel;

public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutTextView;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView helpTextView;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextInputLayout passwordEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final TextView serverErrorWarning;

  @NonNull
  public final TextInputLayout usernameEditText;

  /**
   * The two view models are independent nullable variables, so either can be set or replaced
   * without touching the other.
   */
  @Bindable
  protected ISignInViewModel mViewModel;

  @Bindable
  protected IAuthorizationViewModel mAuthViewModel;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
   * the views that have public fields.
   */
  public FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutTextView, TextView forgotPasswordText, TextView helpTextView,
      AppCompatButton loginButton, ImageView logoImage, TextView titleTextView,
      TextInputLayout passwordEditText, ProgressBar progressBar, AppCompatButton registerButton,
      TextView serverErrorWarning, ScrollView signInScrollView, TextInputLayout usernameEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTextView = aboutTextView;
    this.forgotPasswordText = forgotPasswordText;
    this.helpTextView = helpTextView;
    this.loginButton = loginButton;
    this.logoImage = logoImage;
    this.passwordEditText = passwordEditText;
    this.progressBar = progressBar;
    this.registerButton = registerButton;
    this.serverErrorWarning = serverErrorWarning;
    this.usernameEditText = usernameEditText;
  }

  /**
   * Left to the concrete binding, which decides how a new sign-in view model reaches the views;
   * setAuthViewModel below does the same for the authorization view model.
   */
  public abstract void setViewModel(@Nullable ISignInViewModel viewModel);

  public abstract void setAuthViewModel(@Nullable IAuthorizationViewModel authViewModel);

  @Nullable
  public ISignInViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public IAuthorizationViewModel getAuthViewModel() {
    return mAuthViewModel;
  }
}

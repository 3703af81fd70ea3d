/*
 * Abstract binding for the email verification screen. It keeps the back row, the continue and
 * resend buttons, the progress bar and one bindable verify-email view model. The constructor also
 * receives the back text, logo, back arrow, title and message views but stores only four of them.
 * FragmentVerifyEmailBindingImpl supplies setViewModel.
 */
package com.welmevik.authorization.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.authorization.verifyemail.viewmodel.IVerifyEmailViewModel;

public abstract class FragmentVerifyEmailBinding extends ViewDataBinding {
  public final LinearLayout backLinearLayout;

  public final AppCompatButton continueButton;

  public final ProgressBar progressBar;

  public final AppCompatButton resendButton;

  /**
   * This is null until setViewModel assigns it, and the click handlers in the implementation check
   * for that case.
   */
  @Bindable
  protected IVerifyEmailViewModel mViewModel;

  public FragmentVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLinearLayout, TextView backTextView, AppCompatButton continueButton,
      ImageView logoImage, ImageView navigateBackButton, ProgressBar progressBar,
      AppCompatButton resendButton, TextView titleText, TextView verifyEmailMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLinearLayout = backLinearLayout;
    this.continueButton = continueButton;
    this.progressBar = progressBar;
    this.resendButton = resendButton;
  }

  public abstract void setViewModel(IVerifyEmailViewModel viewModel);

  @Nullable
  public IVerifyEmailViewModel getViewModel() {
    return mViewModel;
  }
}

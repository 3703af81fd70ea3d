/*
 * Abstract binding for a migration screen. It holds final references to the start button, heading
 * and title texts, password edit text with its input layout and label, and progress bar. It
 * declares no view-model variable; the subclass only sets a fixed hint and label text. The
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentNibeUplinkMigrationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonStartMigration;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  public FragmentNibeUplinkMigrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonStartMigration, TextView headingText,
      TextInputEditText passwordEditText, TextInputLayout passwordInputLayout,
      TextView passwordLabel, ProgressBar progressBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStartMigration = buttonStartMigration;
    this.headingText = headingText;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordLabel = passwordLabel;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }
}

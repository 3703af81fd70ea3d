/*
 * Declares the view references and the bindable view model for a layout with three text-input
 * fields, a confirmation edit text, a button, a progress bar and a text view. Any concrete
 * subclass must supply setViewModel.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel;

public abstract class FragmentUpdatePasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonChangePassword;

    /**
     * Unlike the three TextInputLayout fields, this is the edit text itself, so its text can be
     * read directly; the layouts need getEditText() first.
     */
    @NonNull
    public final TextInputEditText etConfirmation;

    @NonNull
    public final TextInputLayout newPassphraseConfirmationEditText;

    @NonNull
    public final TextInputLayout newPassphraseEditText;

    @NonNull
    public final TextInputLayout passphraseEditText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView regexTextView;

    /**
     * Null until setViewModel runs, and getViewModel returns it as stored.
     */
    @Bindable
    protected IProfileSettingsViewModel mViewModel;

    /**
     * Of the nine views passed in, seven are kept. main and txvTitle have no field, so this class
     * gives no access to them.
     */
    public FragmentUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonChangePassword, TextInputEditText etConfirmation, ConstraintLayout main, TextInputLayout newPassphraseConfirmationEditText, TextInputLayout newPassphraseEditText, TextInputLayout passphraseEditText, ProgressBar progressBar, TextView regexTextView, TextView txvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonChangePassword = buttonChangePassword;
        this.etConfirmation = etConfirmation;
        this.newPassphraseConfirmationEditText = newPassphraseConfirmationEditText;
        this.newPassphraseEditText = newPassphraseEditText;
        this.passphraseEditText = passphraseEditText;
        this.progressBar = progressBar;
        this.regexTextView = regexTextView;
    }

    public abstract void setViewModel(@Nullable IProfileSettingsViewModel viewModel);

    @Nullable
    public IProfileSettingsViewModel getViewModel() {
      return mViewModel;
    }
}

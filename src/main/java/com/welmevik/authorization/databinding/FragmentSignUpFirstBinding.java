/*
 * Holds the view references and the two bindable view models for the first sign-up screen, and
 * leaves the two setters to a concrete subclass. The constructor passes the root view and the
 * observable-slot count to ViewDataBinding. Of the views it receives, it keeps fifteen as public
 * final fields. The getters read only the protected fields, so they return null until something
 * assigns them.
 */
package com.welmevik.authorization.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.authorization.signup.viewmodel.ISignUpViewModel;
import com.welmevik.authorization.viewmodel.IAuthorizationViewModel;

public abstract class FragmentSignUpFirstBinding extends ViewDataBinding {

    public final RadioButton checkBox;
    public final RadioButton checkBox2;
    public final TextInputLayout confirmPassphraseEditText;
    public final TextInputLayout emailEditText;
    public final TextInputEditText etConfirmation;
    public final ImageView navigateBackButton;
    public final AppCompatButton nextButton;
    public final TextInputLayout passphraseEditText;
    public final TextView ppWarning;
    public final TextView privacyTextView;
    public final ProgressBar progressBar;
    public final TextView regexTextView;
    public final TextView serverErrorWarning;
    public final TextView termsTextView;
    public final TextView tosWarning;
    @Bindable
    protected IAuthorizationViewModel mAuthorizationViewModel;
    @Bindable
    protected ISignUpViewModel mViewModel;

    /**
     * _localFieldCount sizes the set of observable slots the subclass can register. The views
     * arrive in a fixed parameter order, and only the fifteen listed as fields are stored.
     */
    public FragmentSignUpFirstBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout accountTypeRadioButtons
            , TextView aboutTextView
            , RadioButton checkBox
            , RadioButton checkBox2
            , TextInputLayout confirmPassphraseEditText
            , TextInputLayout emailEditText
            , TextInputEditText etConfirmation
            , ImageView logoImage
            , ImageView navigateBackButton
            , AppCompatButton nextButton
            , TextInputLayout passphraseEditText
            , TextView ppWarning
            , LinearLayout privacyPolicyFragmentTextView
            , TextView privacyTextView
            , ProgressBar progressBar
            , TextView regexTextView
            , TextView serverErrorWarning
            , LinearLayout termsOfServiceFragmentTextView
            , TextView termsTextView
            , TextView textView2
            , TextView tosWarning
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.checkBox2 = checkBox2;
        this.confirmPassphraseEditText = confirmPassphraseEditText;
        this.emailEditText = emailEditText;
        this.etConfirmation = etConfirmation;
        this.navigateBackButton = navigateBackButton;
        this.nextButton = nextButton;
        this.passphraseEditText = passphraseEditText;
        this.ppWarning = ppWarning;
        this.privacyTextView = privacyTextView;
        this.progressBar = progressBar;
        this.regexTextView = regexTextView;
        this.serverErrorWarning = serverErrorWarning;
        this.termsTextView = termsTextView;
        this.tosWarning = tosWarning;
    }

    /**
     * getAuthorizationViewModel reads only mAuthorizationViewModel, so it reflects a call to this
     * setter only if the implementation assigns that field.
     */
    public abstract void setAuthorizationViewModel(IAuthorizationViewModel AuthorizationViewModel);

    /**
     * Like the setter above, getViewModel reflects this setter only if the implementation assigns
     * mViewModel.
     */
    public abstract void setViewModel(ISignUpViewModel ViewModel);

  @Nullable
  public IAuthorizationViewModel getAuthorizationViewModel() {
    return mAuthorizationViewModel;
  }

  @Nullable
  public ISignUpViewModel getViewModel() {
    return mViewModel;
  }
}

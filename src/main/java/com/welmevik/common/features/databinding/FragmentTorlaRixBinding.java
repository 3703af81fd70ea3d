/*
 * Abstract ViewDataBinding that exposes one button, three check boxes, three linear layouts and
 * three text views, plus a view model reference. The constructor hands the binding component, root
 * and local-field count to ViewDataBinding before storing each view in its final field. Subclasses
 * supply the views and implement setViewModel, which fills mViewModel for getViewModel to return.
 */
package com.welmevik.common.features.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import torlarix.viewmodel.ITorlaRixViewModel;

public abstract class FragmentTorlaRixBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton acceptConditionsButton;

    @NonNull
    public final CheckBox partnerTermsCheckBox;

    @NonNull
    public final LinearLayout partnerTermsLayout;

    @NonNull
    public final TextView partnerTermsTextView;

    @NonNull
    public final CheckBox profilePolicyCheckBox;

    @NonNull
    public final LinearLayout profilePolicyLinearLayout;

    @NonNull
    public final TextView profilePolicyTextView;

    @NonNull
    public final CheckBox profileTermsCheckBox;

    @NonNull
    public final LinearLayout profileTermsLinearLayout;

    @NonNull
    public final TextView profileTermsTextView;


    @Bindable
    protected ITorlaRixViewModel mViewModel;

    public FragmentTorlaRixBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        AppCompatButton acceptConditionsButton,
        CheckBox partnerTermsCheckBox,
        LinearLayout partnerTermsLayout,
        TextView partnerTermsTextView,
        CheckBox profilePolicyCheckBox,
        LinearLayout profilePolicyLinearLayout,
        TextView profilePolicyTextView,
        CheckBox profileTermsCheckBox,
        LinearLayout profileTermsLinearLayout,
        TextView profileTermsTextView,
        TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptConditionsButton = acceptConditionsButton;
        this.partnerTermsCheckBox = partnerTermsCheckBox;
        this.partnerTermsLayout = partnerTermsLayout;
        this.partnerTermsTextView = partnerTermsTextView;
        this.profilePolicyCheckBox = profilePolicyCheckBox;
        this.profilePolicyLinearLayout = profilePolicyLinearLayout;
        this.profilePolicyTextView = profilePolicyTextView;
        this.profileTermsCheckBox = profileTermsCheckBox;
        this.profileTermsLinearLayout = profileTermsLinearLayout;
        this.profileTermsTextView = profileTermsTextView;
    }

    /**
     * Implementations store the model in mViewModel, and the annotation allows null.
     */
    public abstract void setViewModel(@Nullable ITorlaRixViewModel viewModel);

  /**
   * Returns the stored reference as it is, which is null before any model has been set.
   */
  @Nullable
  public ITorlaRixViewModel getViewModel() {
    return mViewModel;
  }
}

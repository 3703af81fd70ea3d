/*
 * Abstract holder for a password dialog's views: the cancel and positive buttons, the password
 * edit text, its TextInputLayout, the root layout and a warning text, all non-null. It also holds
 * a bindable IProfileSettingsViewModel slot. There is no getter or setter for that slot here, so
 * the subclass assigns it inside setVariable.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel;

public abstract class DialogFragmentPasswordBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton dialogCancelBtn;

    @NonNull
    public final TextInputEditText dialogPasswEt;

    @NonNull
    public final AppCompatButton dialogPositiveBtn;

    @NonNull
    public final TextInputLayout passwordInputField;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView warningContent;

    /**
     * Assigned only through the subclass's setVariable, which also marks the error label for
     * re-reading.
     */
    @Bindable
    protected IProfileSettingsViewModel mViewModel;

    /**
     * localFieldCount sizes ViewDataBinding's observed-field table; the subclass passes 1 for the
     * error-label LiveData.
     */
    public DialogFragmentPasswordBinding(Object bindingComponent, View root, int localFieldCount,
                                            MaterialButton dialogCancelBtn, TextInputEditText dialogPasswEt, AppCompatButton dialogPositiveBtn,
                                            TextInputLayout passwordInputField, ConstraintLayout rootLayout, TextView warningContent) {
        super(bindingComponent, root, localFieldCount);
        this.dialogCancelBtn = dialogCancelBtn;
        this.dialogPasswEt = dialogPasswEt;
        this.dialogPositiveBtn = dialogPositiveBtn;
        this.passwordInputField = passwordInputField;
        this.rootLayout = rootLayout;
        this.warningContent = warningContent;
    }

}

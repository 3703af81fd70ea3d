/*
 * Binds the password dialog to IProfileSettingsViewModel. The input field's hint is set from a
 * string resource only on a full invalidate, while the view model's error label is re-applied
 * whenever the label, the model or everything is marked dirty. setVariable and onFieldChange OR
 * bits into mDirtyFlags and ask for a rebind, and executeBindings consumes them.
 */
package com.welmevik.appsettings.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welmevik.pro.R;

@SuppressLint("RestrictedApi")
public final class DialogFragmentPasswordBindingImpl extends DialogFragmentPasswordBinding {

    /**
     * Slots 2–5 hold views without binding expressions: the warning text, edit text, cancel button
     * and positive button. mapBindings fills 0 and 1 for the root and the input layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.warningContent, 2);
        sViewsWithIds.put(R.id.dialogPasswEt, 3);
        sViewsWithIds.put(R.id.dialogCancelBtn, 4);
        sViewsWithIds.put(R.id.dialogPositiveBtn, 5);
    }

    public long mDirtyFlags = -1L;

    public DialogFragmentPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, in the order the cast list below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogFragmentPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: the error-label LiveData, case 0 of onFieldChange.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // Only the two views with bindings had tags to clear. invalidateAll then schedules the
        // first pass with bit 2, which is what sets the hint.
        this.passwordInputField.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes both the 0x4 hint test and the 0x7 error-label test.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No setViewModel exists here, so id 46 is stored directly, bit 1 is marked and a rebind
        // is requested; any other id returns false.
        if (46 == variableId) {
            this.mViewModel = (com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the error label registered in executeBindings, and a true return triggers a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPasswordErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPasswordErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordErrorLabel, int fieldId) {
        // Bit 0 is marked only for fieldId 0, the id that LiveData value changes carry.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is read and cleared under the lock, so changes made during the pass set new
            // bits instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordErrorLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordErrorLabel1 = null;
        com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x7 covers all three bits, so any dirty state re-reads the label and moves the
            // observer to the current model's LiveData. A null model or LiveData leaves the label
            // null.
            if ((dirtyFlags & 0x7L) != 0) {
                // read: viewModel.getPasswordErrorLabel()
                viewModelPasswordErrorLabel1 = viewModel != null ? viewModel.getPasswordErrorLabel() : null;
                updateLiveDataRegistration(0, viewModelPasswordErrorLabel1);


                if (viewModelPasswordErrorLabel1 != null) {
                    // read: viewModel.getPasswordErrorLabel().getValue()
                    viewModelPasswordErrorLabel = viewModelPasswordErrorLabel1.getValue();
                }
            }
        }
        // Only bit 2, set by invalidateAll, applies the hint; a new view model (0x2) or a label
        // change (0x1) skips it.
        if ((dirtyFlags & 0x4L) != 0) {

            com.welmevik.appsettings.databinding.DialogFragmentPasswordBindingHelper.setHintFromResource(this.passwordInputField, R.string.app_settings_account_current_password);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null label is passed through to setErrorLabel unchanged.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.passwordInputField, viewModelPasswordErrorLabel);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.passwordErrorLabel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the delete-account layout to an IProfileSettingsViewModel. Three LiveData of the view
 * model (loader visibility, password error label, password) drive the progress bar, the password
 * field's enabled state, the error label and the password text. Edits to the password field are
 * written back into the password LiveData. LiveData changes and setViewModel only OR bits into
 * mDirtyFlags under the instance lock and request a rebind; executeBindings later copies and
 * clears those bits and updates only the views whose bits are set. Bit 0x1 is loader visibility,
 * 0x2 the error label, 0x4 the password, 0x8 the view model itself and 0x10 the one-time static
 * texts and text watcher.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class FragmentDeleteAccountBindingImpl extends FragmentDeleteAccountBinding  {

    /**
     * Views looked up by id rather than by binding tag: mapBindings places the button in slot 6.
     * The other slots come from binding tags, which the constructor then clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deleteAccountButton, 6);
    }
    /**
     * Starts with all bits set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    public FragmentDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root ScrollView at 0 and the six child views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observed-field slots, matching registration indexes 0, 1 and 2 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views are mapped; setRootTag then stores this binding on the
        // root view.
        this.headingText.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.newEmailEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the static bit so the first executeBindings writes texts, the hint and the text
        // watcher even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x10 still refreshes every view, because 0x10 is part of each
                // mask (0x19, 0x1a, 0x1c) tested in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 46 is recognised; it goes to setViewModel and the method returns true,
        // while any other id returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (46 == variableId) {
            setViewModel((com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in all three LiveData masks, so a new or null view model makes the next
            // pass re-read and re-register every LiveData.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id 46 so observers of this binding learn the variable changed.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0, 1 and 2 map to loader
        // visibility, error label and password. Other slots return false without touching the
        // flags.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Only a fieldId of 0 sets the bit and reports the change as handled; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordErrorLabel, int fieldId) {
        // Same pattern for the error label, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Same pattern for the password, setting bit 0x4. This bit is also set after the inverse
        // listener writes typed text into the LiveData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoaderVisibilityGetValueInt3E8A8160PropertyGetValueInt0 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPasswordErrorLabel = null;
        java.lang.String viewModelPasswordErrorLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        boolean viewModelLoaderVisibilityGetValueViewGONEViewVISIBLE = false;
        int viewModelLoaderVisibilityViewGONEViewVISIBLE = 0;

        // 0x1f is the union of all five bits; if none is set, no LiveData is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when loader visibility, the view model or the static bit is dirty.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    // Registering on every pass keeps slot 0 on the current view model's LiveData;
                    // with no view model, null is passed here.
                    updateLiveDataRegistration(0, viewModelLoaderVisibility);


                    // A missing view model, a missing LiveData or a null value all leave the
                    // Boolean null, and safeUnbox turns that into false.
                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.loaderVisibility.getValue())
                    viewModelLoaderVisibilityGetValueInt3E8A8160PropertyGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelLoaderVisibilityGetValueInt3E8A8160PropertyGetValueInt0) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }
                    // read !safeUnbox(viewModel.loaderVisibility.getValue())
                    viewModelLoaderVisibilityGetValueViewGONEViewVISIBLE = ((viewModelLoaderVisibilityGetValueInt3E8A8160PropertyGetValueInt0) ? false : true);
                    // read safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoaderVisibilityViewGONEViewVISIBLE = ((viewModelLoaderVisibilityGetValueInt3E8A8160PropertyGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Error label branch: runs on bits 0x2, 0x8 or 0x10 and registers slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.passwordErrorLabel
                        viewModelPasswordErrorLabel = viewModel.getPasswordErrorLabel();
                    }
                    updateLiveDataRegistration(1, viewModelPasswordErrorLabel);


                    if (viewModelPasswordErrorLabel != null) {
                        // read viewModel.passwordErrorLabel.getValue()
                        viewModelPasswordErrorLabelGetValue = viewModelPasswordErrorLabel.getValue();
                    }
            }
            // Password branch: runs on bits 0x4, 0x8 or 0x10 and registers slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(2, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        // Static pass, run only after invalidateAll: it sets the fixed strings and the hint and
        // attaches the inverse text watcher.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingText, headingText.getResources().getString(R.string.feature_app_settings_delete_description_message));
            this.newEmailEditText.setHint(newEmailEditText.getResources().getString(R.string.login_password_hint));
            // Hooks up passwordEditTextandroidTextAttrChanged so each edit of the field is pushed
            // into the view model's password LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText.getResources().getString(R.string.feature_app_settings_delete_personal_account));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives null when there is no view model or no label value; handling of null is up
            // to BindingAdaptersKt.setErrorLabel.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.newEmailEditText, viewModelPasswordErrorLabelGetValue);
        }
        // For example, loader visibility true gives a VISIBLE progress bar and a disabled password
        // field; false, null or no view model gives GONE and an enabled field.
        if ((dirtyFlags & 0x19L) != 0) {

            this.passwordEditText.setEnabled(viewModelLoaderVisibilityGetValueViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelLoaderVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Completes the two-way loop: a password set in the view model reaches the field here,
            // and typing reaches the LiveData through the listener below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordGetValue);
        }
    }
    // Inverse Binding Event Handlers
    public final androidx.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String on each change.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model or no password LiveData, the typed text is dropped; the null
            // checks also keep onChange from throwing before setViewModel runs.
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.getPassword();
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}

/*
 * Binds the update-password screen's three password fields, their error labels, the change button
 * and a progress bar to an IProfileSettingsViewModel. Seven LiveData values from the view model
 * each own one bit of mDirtyFlags (1 to 64), the view model itself owns 128 and a full rebind owns
 * 256. Setters and LiveData observers set bits, and executeBindings clears them in one step and
 * refreshes only the views whose masks overlap the set bits. Three inverse listeners carry typed
 * text back into the view model's MutableLiveData, so three edit texts are bound both ways.
 */
package com.welmevik.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;

public final class FragmentUpdatePasswordBindingImpl extends FragmentUpdatePasswordBinding {
    /**
     * Maps ids of views that have no binding expressions to their slot in the bindings array,
     * giving slots 9 to 11. The other slots are found by view tag, and the constructor clears
     * those tags afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Copies etConfirmation's current text into the view model's newPassword, not
     * confirmNewPassword. etConfirmation is also filled from newPassword under mask 0x1a0, so the
     * two form one two-way pair.
     */
    public final InverseBindingListener etConfirmationandroidTextAttrChanged;
    /**
     * Pending changes: 1 confirmNewPassword, 2 confirmNewPasswordErrorLabel, 4 loaderVisibility, 8
     * passwordErrorLabel, 16 newPasswordErrorLabel, 32 newPassword, 64 password, 128 view model
     * replaced, 256 full rebind. Every read and write happens inside synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * Two-way bound to the view model's password: filled under mask 0x1c0 and written back by
     * mboundView2androidTextAttrChanged.
     */
    public final TextInputEditText mboundView2;
    public final InverseBindingListener mboundView2androidTextAttrChanged;
    /**
     * Two-way bound to confirmNewPassword: filled under mask 0x181 and written back by
     * mboundView6androidTextAttrChanged.
     */
    public final TextInputEditText mboundView6;
    public final InverseBindingListener mboundView6androidTextAttrChanged;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.regexTextView, 11);
    }

    public FragmentUpdatePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots are collected. The private constructor casts each slot to a fixed view
        // type, so the layout must place its views at exactly these indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentUpdatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of observed LiveData slots, matching ids 0 to 6 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 7, (AppCompatButton) bindings[7], (TextInputEditText) bindings[4], (ConstraintLayout) bindings[9], (TextInputLayout) bindings[5], (TextInputLayout) bindings[3], (TextInputLayout) bindings[1], (ProgressBar) bindings[8], (TextView) bindings[11], (TextView) bindings[10]);
        this.etConfirmationandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(FragmentUpdatePasswordBindingImpl.this.etConfirmation);
                IProfileSettingsViewModel iProfileSettingsViewModel = FragmentUpdatePasswordBindingImpl.this.mViewModel;
                // With no view model, or a null LiveData, the typed text is dropped. Nothing is
                // kept to apply once a view model arrives.
                if (iProfileSettingsViewModel != null) {
                    MutableLiveData<String> newPassword = iProfileSettingsViewModel.getNewPassword();
                    if (newPassword != null) {
                        newPassword.setValue(textString);
                    }
                }
            }
        };
        this.mboundView2androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(FragmentUpdatePasswordBindingImpl.this.mboundView2);
                IProfileSettingsViewModel iProfileSettingsViewModel = FragmentUpdatePasswordBindingImpl.this.mViewModel;
                if (iProfileSettingsViewModel != null) {
                    MutableLiveData<String> password = iProfileSettingsViewModel.getPassword();
                    if (password != null) {
                        password.setValue(textString);
                    }
                }
            }
        };
        this.mboundView6androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(FragmentUpdatePasswordBindingImpl.this.mboundView6);
                IProfileSettingsViewModel iProfileSettingsViewModel = FragmentUpdatePasswordBindingImpl.this.mViewModel;
                if (iProfileSettingsViewModel != null) {
                    MutableLiveData<String> confirmNewPassword = iProfileSettingsViewModel.getConfirmNewPassword();
                    if (confirmNewPassword != null) {
                        confirmNewPassword.setValue(textString);
                    }
                }
            }
        };
        // -1 marks every bit as pending until invalidateAll below narrows it to 256, so
        // hasPendingBindings already reports true during construction.
        this.mDirtyFlags = -1;
        // These tags were only needed by mapBindings to find the views. Clearing them leaves each
        // view's tag free.
        this.buttonChangePassword.setTag(null);
        this.etConfirmation.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.newPassphraseConfirmationEditText.setTag(null);
        this.newPassphraseEditText.setTag(null);
        this.passphraseEditText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which is also the only pass that installs the text
        // watchers and hints.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Every mask tested in executeBindings contains 0x100, so
            // this single bit refreshes every view and re-registers all seven LiveData.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 46 is the viewModel variable id, the same one setViewModel notifies. Any other id
        // returns false and changes nothing.
        if (46 != variableId) {
            return false;
        }
        setViewModel((IProfileSettingsViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(IProfileSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 128 is in every LiveData mask, so the next executeBindings fetches all seven
            // LiveData from the new model and moves the observers onto them. With a null model,
            // each observer is dropped, the texts and error labels get null, and the inputs end up
            // enabled with the bar gone.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so each case marks the
        // one bit whose views read that LiveData. Only fieldId 0 is handled; any other id returns
        // false and leaves the flags alone. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                MutableLiveData confirmNewPassword = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                MutableLiveData confirmNewPasswordErrorLabel = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                MutableLiveData loaderVisibility = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                MutableLiveData passwordErrorLabel = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                MutableLiveData newPasswordErrorLabel = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 5:
                MutableLiveData newPassword = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            case 6:
                MutableLiveData password = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and resets under the lock. A change that arrives while views are being
        // updated then sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        IProfileSettingsViewModel viewModel = this.mViewModel;
        String confirmNewPasswordValue;
        String passwordValue;
        String newPasswordValue;
        String newPasswordErrorLabelValue;
        String passwordErrorLabelValue;
        String confirmNewPasswordErrorLabelValue;
        boolean enabled;
        int progressBarVisibility;
        // 0x1ff covers bits 1 through 256. If none is set, nothing is read and the locals keep
        // null, false or 0. None of these defaults reaches a view, because every update below is
        // gated by a mask inside 0x1ff.
        if ((0x1ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData confirmNewPassword;
                if (viewModel != null) {
                    confirmNewPassword = viewModel.getConfirmNewPassword();
                } else {
                    confirmNewPassword = null;
                }
                // Registering slot 0 with a null LiveData drops its previous observer, so a
                // replaced or removed view model stops driving this field.
                updateLiveDataRegistration(0, confirmNewPassword);
                if (confirmNewPassword != null) {
                    confirmNewPasswordValue = (String) confirmNewPassword.getValue();
                } else {
                    confirmNewPasswordValue = null;
                }
            } else {
                confirmNewPasswordValue = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData confirmNewPasswordErrorLabel;
                if (viewModel != null) {
                    confirmNewPasswordErrorLabel = viewModel.getConfirmNewPasswordErrorLabel();
                } else {
                    confirmNewPasswordErrorLabel = null;
                }
                updateLiveDataRegistration(1, confirmNewPasswordErrorLabel);
                if (confirmNewPasswordErrorLabel != null) {
                    confirmNewPasswordErrorLabelValue = (String) confirmNewPasswordErrorLabel.getValue();
                } else {
                    confirmNewPasswordErrorLabelValue = null;
                }
            } else {
                confirmNewPasswordErrorLabelValue = null;
            }
            long loaderFlags = dirtyFlags & 0x184L;
            if (loaderFlags != 0L) {
                LiveData loaderVisibility;
                if (viewModel != null) {
                    loaderVisibility = viewModel.getLoaderVisibility();
                } else {
                    loaderVisibility = null;
                }
                updateLiveDataRegistration(2, loaderVisibility);
                // safeUnbox turns a null value into false. With no view model or no loader value,
                // the fields therefore stay enabled and the bar is hidden (8 is View.GONE, 0 is
                // View.VISIBLE).
                boolean loaderShown = ViewDataBinding.safeUnbox(loaderVisibility != null
                        ? (Boolean) loaderVisibility.getValue() : null);
                if (loaderFlags != 0L) {
                    dirtyFlags |= loaderShown ? 5120L : 2560L;
                }
                // Inputs are disabled while the loader is shown
                enabled = !loaderShown;
                if (!loaderShown) {
                    progressBarVisibility = 8;
                } else {
                    progressBarVisibility = 0;
                }
            } else {
                // These are placeholders only: the block that applies enabled and the bar's
                // visibility is gated by the same 0x184 mask and is skipped here.
                enabled = false;
                progressBarVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData passwordErrorLabel;
                if (viewModel != null) {
                    passwordErrorLabel = viewModel.getPasswordErrorLabel();
                } else {
                    passwordErrorLabel = null;
                }
                updateLiveDataRegistration(3, passwordErrorLabel);
                if (passwordErrorLabel != null) {
                    passwordErrorLabelValue = (String) passwordErrorLabel.getValue();
                } else {
                    passwordErrorLabelValue = null;
                }
            } else {
                passwordErrorLabelValue = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData newPasswordErrorLabel;
                if (viewModel != null) {
                    newPasswordErrorLabel = viewModel.getNewPasswordErrorLabel();
                } else {
                    newPasswordErrorLabel = null;
                }
                updateLiveDataRegistration(4, newPasswordErrorLabel);
                if (newPasswordErrorLabel != null) {
                    newPasswordErrorLabelValue = (String) newPasswordErrorLabel.getValue();
                } else {
                    newPasswordErrorLabelValue = null;
                }
            } else {
                newPasswordErrorLabelValue = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData newPassword;
                if (viewModel != null) {
                    newPassword = viewModel.getNewPassword();
                } else {
                    newPassword = null;
                }
                updateLiveDataRegistration(5, newPassword);
                if (newPassword != null) {
                    newPasswordValue = (String) newPassword.getValue();
                } else {
                    newPasswordValue = null;
                }
            } else {
                newPasswordValue = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData password;
                if (viewModel != null) {
                    password = viewModel.getPassword();
                } else {
                    password = null;
                }
                updateLiveDataRegistration(6, password);
                if (password != null) {
                    passwordValue = (String) password.getValue();
                } else {
                    passwordValue = null;
                }
            } else {
                passwordValue = null;
            }
        } else {
            passwordValue = null;
            confirmNewPasswordValue = null;
            enabled = false;
            progressBarVisibility = 0;
            confirmNewPasswordErrorLabelValue = null;
            passwordErrorLabelValue = null;
            newPasswordErrorLabelValue = null;
            newPasswordValue = null;
        }
        // Example: loaderVisibility becomes true, so onFieldChange(2) sets bit 4. Then enabled is
        // false and progressBarVisibility is 0, which disables the button and the three edit texts
        // and shows the bar.
        if ((0x184L & dirtyFlags) != 0L) {
            this.buttonChangePassword.setEnabled(enabled);
            this.etConfirmation.setEnabled(enabled);
            this.mboundView2.setEnabled(enabled);
            this.mboundView6.setEnabled(enabled);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((0x1a0L & dirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged. The value
            // echoed back after the inverse listener writes it therefore does not reset the text
            // or loop.
            TextViewBindingAdapter.setText(this.etConfirmation, newPasswordValue);
        }
        // Only a full rebind (bit 256) reaches this block. Watchers are attached and hints are
        // read from string resources then, not when the view model is replaced.
        if ((0x100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etConfirmation, null, null, null,
                    this.etConfirmationandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, this.mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, this.mboundView6androidTextAttrChanged);
            this.newPassphraseConfirmationEditText.setHint(this.newPassphraseConfirmationEditText.getResources().getString(R.string.app_settings_account_new_password_confirmation));
            this.newPassphraseEditText.setHint(this.newPassphraseEditText.getResources().getString(R.string.app_settings_account_new_password));
            this.passphraseEditText.setHint(this.passphraseEditText.getResources().getString(R.string.app_settings_account_current_password));
        }
        if ((0x1c0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, passwordValue);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // A change typed into mboundView6 goes out through its inverse listener, returns as
            // bit 1 via onFieldChange(0), and arrives here.
            TextViewBindingAdapter.setText(this.mboundView6, confirmNewPasswordValue);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // Each error label goes to the TextInputLayout whose bit it owns: 2 to the
            // new-password confirmation layout, 16 to the new-password layout and 8 to the
            // current-password layout.
            BindingAdaptersKt.setErrorLabel(this.newPassphraseConfirmationEditText, confirmNewPasswordErrorLabelValue);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.newPassphraseEditText, newPasswordErrorLabelValue);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.passphraseEditText, passwordErrorLabelValue);
        }
    }
}

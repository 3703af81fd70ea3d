/*
 * Binds a Wi-Fi configuration form to an IWifiConfigurationViewModel in both directions. Seven
 * LiveData values from the view model (security position, SSID, passphrase, their two error
 * labels, passphrase visibility and loader visibility) each own one bit in mDirtyFlags.
 * setViewModel and invalidateAll set two further bits, and onFieldChange sets a LiveData's bit
 * when that LiveData fires. executeBindings snapshots and clears the bits, re-reads only the
 * values whose masks match, re-registers their observers and pushes the values into the views.
 * Edits in the two text fields and the spinner flow back through the InverseBindingListener
 * fields, and a click on the connect button reaches the view model through
 * _internalCallbackOnClick.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.IWifiConfigurationViewModel;
import com.welmevik.pro.R;

/**
 * Also serves as the click target: mCallback15 forwards each click, with its source id, to
 * _internalCallbackOnClick.
 */
public final class FragmentWifiConfigurationBindingImpl extends FragmentWifiConfigurationBinding implements com.welmevik.devicediscovery.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout view IDs to slots 8 to 12 of the 13-slot bindings array built by mapBindings.
     * Slots 0 to 7 hold the views found through their binding tags, with slot 0 the root
     * ScrollView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitle, 8);
        sViewsWithIds.put(R.id.networkTypeTextView, 9);
        sViewsWithIds.put(R.id.spinnerNetworkTypeLayout, 10);
        sViewsWithIds.put(R.id.spinnerNetworkIcon, 11);
        sViewsWithIds.put(R.id.useCellularClickableText, 12);
    }

    /**
     * Click callback with source id 1, attached to buttonConnect in the full-setup pass of
     * executeBindings.
     */
    public final com.welmevik.devicediscovery.generated.callback.OnClickListener mCallback15;

    /**
     * Edit text in slot 3 whose text mirrors the view model's ssid in both directions.
     */
    public final TextInputEditText mboundView3;

    /**
     * Edit text in slot 5 whose text mirrors the view model's passphrase in both directions.
     */
    public final TextInputEditText mboundView5;

    /**
     * Progress bar in slot 7 that is shown or hidden from loaderVisibility.
     */
    public final ProgressBar mboundView7;

    /**
     * Bit layout: 0x1 securitySelectedPosition, 0x2 passphrase, 0x4 passphraseVisibility, 0x8
     * ssidErrorLabel, 0x10 loaderVisibility, 0x20 ssid, 0x40 passphraseErrorLabel, 0x80 view model
     * replaced, 0x100 full invalidation. The all-ones start value is replaced with 0x100 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Reverse path for the spinner: each change of selected position is written into
     * securitySelectedPosition. A null view model or LiveData drops the change. The write fires
     * slot 0 in onFieldChange, which queues a rebind that sets the same position back on the
     * spinner.
     */
    public final InverseBindingListener spinnerNetworkandroidSelectedItemPositionAttrChanged =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    int selectedItemPosition = spinnerNetwork.getSelectedItemPosition();
                    IWifiConfigurationViewModel iWifiConfigurationViewModel = mViewModel;
                    if (iWifiConfigurationViewModel != null) {
                        MutableLiveData<Integer> securitySelectedPosition =
                                iWifiConfigurationViewModel.getSecuritySelectedPosition();
                        if (securitySelectedPosition != null) {
                            securitySelectedPosition.setValue((java.lang.Integer) selectedItemPosition);
                        }
                    }
                }
            };

    /**
     * Reverse path for the SSID field: each text change is copied into the ssid LiveData, and
     * nothing happens when the view model or LiveData is null. The resulting slot 5 change rebinds
     * mboundView3 with the same text.
     */
    public final InverseBindingListener mboundView3androidTextAttrChanged =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String textString =
                            androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
                    IWifiConfigurationViewModel iWifiConfigurationViewModel = mViewModel;
                    if (iWifiConfigurationViewModel != null) {
                        MutableLiveData<String> ssid = iWifiConfigurationViewModel.getSsid();
                        if (ssid != null) {
                            ssid.setValue((java.lang.String) textString);
                        }
                    }
                }
            };

    /**
     * Same reverse path for the passphrase field, feeding the passphrase LiveData registered in
     * slot 1.
     */
    public final InverseBindingListener mboundView5androidTextAttrChanged =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String textString =
                            androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
                    IWifiConfigurationViewModel iWifiConfigurationViewModel = mViewModel;
                    if (iWifiConfigurationViewModel != null) {
                        MutableLiveData<String> passphrase = iWifiConfigurationViewModel.getPassphrase();
                        if (passphrase != null) {
                            passphrase.setValue((java.lang.String) textString);
                        }
                    }
                }
            };

    /**
     * mapBindings walks root and fills a 13-element array: tagged views go to their tag index, and
     * the IDs in sViewsWithIds go to 8 to 12.
     */
    public FragmentWifiConfigurationBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentWifiConfigurationBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData observer slots, matching cases 0 to 6 in onFieldChange.
        // Slots 0, 3, 5 and 7 are kept by this class rather than passed to the superclass.
        super(bindingComponent, root, 7
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.Spinner) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
        );
        // Clears the layout binding tags now that each view is held in a field.
        buttonConnect.setTag(null);
        editTextPassword.setTag(null);
        editTextSSID.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        mboundView3.setTag(null);
        mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        mboundView5.setTag(null);
        mboundView7 = (android.widget.ProgressBar) bindings[7];
        mboundView7.setTag(null);
        spinnerNetwork.setTag(null);
        // Tags the root view with this binding, which lets the binding be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 1);
        // Must run after all fields are set: it sets 0x100, so the first executeBindings runs
        // every block, including the one-time listener wiring.
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than OR-ing it in, because 0x100 is part of every mask in
     * executeBindings, so every value is re-read anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, whether it came from a LiveData change, a new view model
     * or a full invalidation.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 46, the same id that setViewModel announces. Any other id leaves
     * the binding untouched and returns false. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            setViewModel((com.welmevik.devicediscovery.wificonfiguration.viewmodel.IWifiConfigurationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed: the next pass registers null in all seven slots and falls back to null
     * text, spinner position 0 and a hidden password field and loader. Bit 0x80 is in every
     * per-value mask, so all seven values are re-read and the observers on the old view model's
     * LiveData are dropped.
     */
    @Override
    public void setViewModel(@Nullable IWifiConfigurationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Routes a change from observer slot N to the handler for the LiveData that executeBindings
     * registered in that slot. An unknown slot returns false, so no rebind is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSecuritySelectedPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelPassphrase((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelPassphraseVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelSsidErrorLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelSsid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelPassphraseErrorLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData observers report fieldId 0. Only that id sets bit 0x1, and returning true makes the
     * base class schedule a rebind.
     */
    private boolean onChangeViewModelSecuritySelectedPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSecuritySelectedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as above, setting bit 0x2 for passphrase.
     */
    private boolean onChangeViewModelPassphrase(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassphrase, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern, setting bit 0x4 for passphraseVisibility.
     */
    private boolean onChangeViewModelPassphraseVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPassphraseVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern, setting bit 0x8 for ssidErrorLabel.
     */
    private boolean onChangeViewModelSsidErrorLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelSsidErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern, setting bit 0x10 for loaderVisibility.
     */
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern, setting bit 0x20 for ssid.
     */
    private boolean onChangeViewModelSsid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern, setting bit 0x40 for passphraseErrorLabel.
     */
    private boolean onChangeViewModelPassphraseErrorLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelPassphraseErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits and zeroes them under the lock, so a change arriving mid-pass sets
     * fresh bits for the next pass instead of being lost. Each block runs when its own bit, 0x80
     * or 0x100 is set. For example, an ssid change alone gives 0x20, which matches 0x1a0 but no
     * other mask, so only mboundView3's text is rebound.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassphrase = null;
        java.lang.String viewModelPassphraseGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSsidErrorLabel = null;
        java.lang.String viewModelSsidErrorLabelGetValue = null;
        java.lang.String viewModelPassphraseErrorLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSecuritySelectedPosition = null;
        java.lang.Integer viewModelSecuritySelectedPositionGetValue = null;
        int androidDatabindingViewDataBindingSafeUnboxViewModelSecuritySelectedPositionGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPassphraseVisibility = null;
        java.lang.Boolean viewModelPassphraseVisibilityGetValue = null;
        boolean passphraseVisible = false;
        int androidDatabindingViewDataBindingSafeUnboxViewModelPassphraseVisibilityGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        boolean loaderVisible = false;
        int androidDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSsid = null;
        java.lang.String viewModelSsidGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassphraseErrorLabel = null;
        com.welmevik.devicediscovery.wificonfiguration.viewmodel.IWifiConfigurationViewModel viewModel = mViewModel;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1ff covers every bit from 0x1 to 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.securitySelectedPosition
                    viewModelSecuritySelectedPosition = viewModel.getSecuritySelectedPosition();
                }
                // Registers the current LiveData in slot 0 and replaces any observer on a previous
                // one, so later changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelSecuritySelectedPosition);


                if (viewModelSecuritySelectedPosition != null) {
                    // read viewModel.securitySelectedPosition.getValue()
                    viewModelSecuritySelectedPositionGetValue = viewModelSecuritySelectedPosition.getValue();
                }


                // A null LiveData or a null value unboxes to 0, so the spinner falls back to its
                // first item.
                androidDatabindingViewDataBindingSafeUnboxViewModelSecuritySelectedPositionGetValueInt0 = ViewDataBinding.safeUnbox(viewModelSecuritySelectedPositionGetValue);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passphrase
                    viewModelPassphrase = viewModel.getPassphrase();
                }
                updateLiveDataRegistration(1, viewModelPassphrase);


                if (viewModelPassphrase != null) {
                    // read viewModel.passphrase.getValue()
                    viewModelPassphraseGetValue = viewModelPassphrase.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passphraseVisibility
                    viewModelPassphraseVisibility = viewModel.getPassphraseVisibility();
                }
                updateLiveDataRegistration(2, viewModelPassphraseVisibility);


                if (viewModelPassphraseVisibility != null) {
                    // read viewModel.passphraseVisibility.getValue()
                    viewModelPassphraseVisibilityGetValue = viewModelPassphraseVisibility.getValue();
                }


                // Null counts as false. True becomes 0 (View.VISIBLE) and false becomes 8
                // (View.GONE), so a null value hides editTextPassword.
                passphraseVisible = ViewDataBinding.safeUnbox(viewModelPassphraseVisibilityGetValue);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (passphraseVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                androidDatabindingViewDataBindingSafeUnboxViewModelPassphraseVisibilityGetValueInt0 = ((passphraseVisible) ? (0) : (8));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ssidErrorLabel
                    viewModelSsidErrorLabel = viewModel.getSsidErrorLabel();
                }
                updateLiveDataRegistration(3, viewModelSsidErrorLabel);


                if (viewModelSsidErrorLabel != null) {
                    // read viewModel.ssidErrorLabel.getValue()
                    viewModelSsidErrorLabelGetValue = viewModelSsidErrorLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                updateLiveDataRegistration(4, viewModelLoaderVisibility);


                if (viewModelLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                }


                // Same rule for the loader: true shows mboundView7 with 0, and false or null hides
                // it with 8.
                loaderVisible = ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if ((dirtyFlags & 0x190L) != 0) {
                    if (loaderVisible) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                androidDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValueInt0 = ((loaderVisible) ? (0) : (8));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ssid
                    viewModelSsid = viewModel.getSsid();
                }
                updateLiveDataRegistration(5, viewModelSsid);


                if (viewModelSsid != null) {
                    // read viewModel.ssid.getValue()
                    viewModelSsidGetValue = viewModelSsid.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passphraseErrorLabel
                    viewModelPassphraseErrorLabel = viewModel.getPassphraseErrorLabel();
                }
                updateLiveDataRegistration(6, viewModelPassphraseErrorLabel);


                if (viewModelPassphraseErrorLabel != null) {
                    // read viewModel.passphraseErrorLabel.getValue()
                    viewModelPassphraseErrorLabelGetValue = viewModelPassphraseErrorLabel.getValue();
                }
            }
        }
        // One-time wiring: the click listener, hints read from string resources, and the watchers
        // that feed the InverseBindingListener fields. A LiveData or view model change never sets
        // 0x100, so these are attached once per full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.buttonConnect.setOnClickListener(mCallback15);
            this.editTextPassword.setHint(this.editTextPassword.getResources().getString(R.string.login_password_hint));
            this.editTextSSID.setHint(this.editTextSSID.getResources().getString(R.string.wifi_configuration_network_name));
            // The before, on and after callbacks are null, which leaves only the inverse listener
            // to react to text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerNetwork, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected) null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, spinnerNetworkandroidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.editTextPassword.setVisibility(androidDatabindingViewDataBindingSafeUnboxViewModelPassphraseVisibilityGetValueInt0);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Passes the label to setErrorLabel on the passphrase layout; the label is null when
            // the view model or LiveData is absent.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.editTextPassword, viewModelPassphraseErrorLabelGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.editTextSSID, viewModelSsidErrorLabelGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Writing the value back into the field it may have just come from closes the two-way
            // loop. TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // the inverse listener does not fire again in a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSsidGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPassphraseGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.mboundView7.setVisibility(androidDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValueInt0);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The adapter changes the selection only when it differs from the current one, which
            // stops the round trip with the spinner listener from repeating.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerNetwork, androidDatabindingViewDataBindingSafeUnboxViewModelSecuritySelectedPositionGetValueInt0);
        }
    }

    /**
     * sourceId is not checked because mCallback15, with id 1, is the only callback created. With
     * no view model the click does nothing. Otherwise connectNetworkManually is called with false.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        IWifiConfigurationViewModel iWifiConfigurationViewModel = mViewModel;
        if (iWifiConfigurationViewModel != null) {
            iWifiConfigurationViewModel.connectNetworkManually(false);
        }
    }

}

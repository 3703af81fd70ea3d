/*
 * Two-way binds the connection info form to its view model. Serial number and connection string
 * text flow from LiveData into the edit fields and back through inverse listeners. Two error-label
 * LiveData feed the input layouts, a Boolean LiveData shows or hides the progress bar, and the
 * continue button calls validateInfo. Each LiveData has one observer slot (0 to 4) and one dirty
 * bit (0x1 to 0x10), while 0x20 marks a new view model and 0x40 a full refresh. executeBindings
 * rereads only the LiveData whose masks match the pending bits and updates only the matching
 * views.
 */
package com.welmevik.devicediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.devicediscovery.connectioninfo.viewmodel.IConnectionInfoViewModel;
import com.welmevik.devicediscovery.generated.callback.OnClickListener;
import com.welmevik.pro.R;

public final class FragmentConnectionInfoBindingImpl extends FragmentConnectionInfoBinding implements com.welmevik.devicediscovery.generated.callback.OnClickListener.Listener {

    /**
     * Only the heading is mapped by id, into slot 7 of the eight-slot bindings array; the
     * constructor casts slots 0 to 6 to the other views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // writes the edited serial number back to viewModel.serialNumber
    public final InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // If the view model or its LiveData is null, the edit is not stored. Otherwise
            // setValue flags bit 0x2, and the next pass writes the same text back, which
            // TextViewBindingAdapter.setText skips when the text is unchanged.
            String textString = TextViewBindingAdapter.getTextString(mboundView2);
            IConnectionInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> serialNumber = viewModel.getSerialNumber();
                if (serialNumber != null) {
                    serialNumber.setValue(textString);
                }
            }
        }
    };
    // writes the edited connection string back to viewModel.connectionString
    public final InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Same round trip for the connection string field, except that the LiveData update
            // flags bit 0x4.
            String textString = TextViewBindingAdapter.getTextString(mboundView4);
            IConnectionInfoViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> connectionString = viewModel.getConnectionString();
                if (connectionString != null) {
                    connectionString.setValue(textString);
                }
            }
        }
    };
    @NonNull
    public final TextInputEditText mboundView2;
    @NonNull
    public final TextInputEditText mboundView4;
    /**
     * Progress indicator whose visibility executeBindings sets from the loader LiveData under mask
     * 0x68.
     */
    @NonNull
    public final ProgressBar mboundView6;
    /**
     * Created with source id 1 and attached to the continue button; clicks arrive in
     * _internalCallbackOnClick.
     */
    @Nullable
    public final OnClickListener mCallback4;
    /**
     * The initial all-ones value is replaced by 0x40 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.textViewHeading, 7);
    }

    public FragmentConnectionInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentConnectionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves observer slots 0 to 4, one for each LiveData read in
        // executeBindings.
        super(bindingComponent, root, 5, (AppCompatButton) bindings[5], (TextInputLayout) bindings[3], (TextInputLayout) bindings[1], (TextView) bindings[7]);
        this.buttonContinue.setTag(null);
        this.editTextConnectionString.setTag(null);
        this.editTextSerialNumber.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        this.mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is contained in every mask executeBindings tests, so a full refresh rereads
            // every LiveData and also reruns the one-time setup steps.
            mDirtyFlags = 0x40L;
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
        // This is the same id that setViewModel notifies with; any other variable id returns false
        // without being stored.
        if (46 == variableId) {
            setViewModel((IConnectionInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable IConnectionInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is in every per-LiveData mask, so a new model rereads and re-registers all
            // five LiveData, but it does not rerun the setup that is gated on 0x40 alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // handler sets only its own bit; for example, a serial number change in slot 1 sets 0x2.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSerialNumberErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelSerialNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelConnectionString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelConnectionStringErrorLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSerialNumberErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSerialNumberErrorLabel, int fieldId) {
        // Only fieldId 0 counts as a change, and returning true lets the base class schedule a
        // rebind. The four handlers below follow the same pattern with bits 0x2, 0x4, 0x8 and
        // 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSerialNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSerialNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConnectionString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConnectionString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelConnectionStringErrorLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelConnectionStringErrorLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets new bits and triggers another pass instead of being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSerialNumberErrorLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerialNumberErrorLabel = null;
        java.lang.String viewModelSerialNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSerialNumber = null;
        com.welmevik.devicediscovery.connectioninfo.viewmodel.IConnectionInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelConnectionStringGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConnectionString = null;
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.String viewModelConnectionStringErrorLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConnectionStringErrorLabel = null;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = false;

        // 0x7f covers every bit a caller can set, so when nothing is pending all the reads below
        // are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask pairs one LiveData bit with 0x20 and 0x40. For example, a connection
            // string edit leaves 0x4, which fails 0x61, 0x62, 0x68 and 0x70 but passes 0x64, so
            // only that LiveData is reread.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.serialNumberErrorLabel
                    viewModelSerialNumberErrorLabel = viewModel.getSerialNumberErrorLabel();
                }
                // Registering null, when the view model or LiveData is missing, drops the previous
                // observer in that slot, so a replaced model stops driving this binding.
                updateLiveDataRegistration(0, viewModelSerialNumberErrorLabel);


                if (viewModelSerialNumberErrorLabel != null) {
                    // read viewModel.serialNumberErrorLabel.getValue()
                    viewModelSerialNumberErrorLabelGetValue = viewModelSerialNumberErrorLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.serialNumber
                    viewModelSerialNumber = viewModel.getSerialNumber();
                }
                updateLiveDataRegistration(1, viewModelSerialNumber);


                if (viewModelSerialNumber != null) {
                    // read viewModel.serialNumber.getValue()
                    viewModelSerialNumberGetValue = viewModelSerialNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.connectionString
                    viewModelConnectionString = viewModel.getConnectionString();
                }
                updateLiveDataRegistration(2, viewModelConnectionString);


                if (viewModelConnectionString != null) {
                    // read viewModel.connectionString.getValue()
                    viewModelConnectionStringGetValue = viewModelConnectionString.getValue();
                }
            }
            // A null view model, null LiveData or null value unboxes to false and gives View.GONE;
            // only a true value gives View.VISIBLE.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                updateLiveDataRegistration(3, viewModelLoaderVisibility);


                if (viewModelLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if ((dirtyFlags & 0x68L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoaderVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.connectionStringErrorLabel
                    viewModelConnectionStringErrorLabel = viewModel.getConnectionStringErrorLabel();
                }
                updateLiveDataRegistration(4, viewModelConnectionStringErrorLabel);


                if (viewModelConnectionStringErrorLabel != null) {
                    // read viewModel.connectionStringErrorLabel.getValue()
                    viewModelConnectionStringErrorLabelGetValue = viewModelConnectionStringErrorLabel.getValue();
                }
            }
        }
        // Bit 0x40 is set only by invalidateAll or the initial flag value. The click listener,
        // hints and text watchers are therefore installed on the first pass and on full refreshes,
        // not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.buttonContinue.setOnClickListener(mCallback4);
            this.editTextConnectionString.setHint(this.editTextConnectionString.getResources().getString(R.string.connection_info_connection_string));
            this.editTextSerialNumber.setHint(this.editTextSerialNumber.getResources().getString(R.string.connection_info_serial_number));
            // The watcher invokes the inverse listener on each edit, which feeds the typed text
            // back into the view model's LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Receives null when the view model, the label LiveData or its value is null.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.editTextConnectionString, viewModelConnectionStringErrorLabelGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setErrorLabel(this.editTextSerialNumber, viewModelSerialNumberErrorLabelGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSerialNumberGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelConnectionStringGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView6.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        com.welmevik.devicediscovery.connectioninfo.viewmodel.IConnectionInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.validateInfo();
        }
    }

}

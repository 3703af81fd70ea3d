/*
 * Keeps the note step's views in step with an IRequestAccessViewModel. Setting the view model, or
 * a change in one of three observed values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, reads only the matching values and re-registers
 * their observers. It then updates the two inputs' text, the two layouts' enabled state, the
 * progress bar's visibility and the system-count error label. Bit 1 is loading, 2 invitation
 * details, 4 the system-count error, 8 the view model and 16 a full invalidation.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;
import com.welmevik.pro.representation.requestaccess.InvitationDetails;
import com.welmevik.pro.representation.requestaccess.viewmodel.IRequestAccessViewModel;

import kotlinx.coroutines.flow.StateFlow;

public final class FragmentRequestAccessNoteBindingImpl extends FragmentRequestAccessNoteBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.positiveButton, 6);
    }

    @NonNull
    public final TextInputLayout mboundView2;
    public final TextInputLayout mboundView4;
    /**
     * Pending-work bitmask, guarded by the lock on this.
     */
    public long mDirtyFlags;

    public FragmentRequestAccessNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentRequestAccessNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        // Three observed fields, ids 0 to 2; slot 5 is the note input, slot 3 the system-count
        // input and slot 1 the progress bar.
        super(bindingComponent, root, 3, (TextInputEditText) bindings[5], (TextInputEditText) bindings[3],
                (AppCompatButton) bindings[6], (ProgressBar) bindings[1]);
        this.mDirtyFlags = -1L;

        this.additionalNote.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.mboundView2 = (TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView4 = (TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);

        this.numberOfSystem.setTag(null);

        this.progressBar.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 16, which every mask in executeBindings
        // includes, so the first pass reads all three values and registers all observers.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        String string5 = null;
        String string6 = null;
        String string7 = null;
        boolean localFieldValue1 = false;

        // Takes and clears the flags atomically, so a change during the pass sets new bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int progressBarVISIBLEProgressBarGONE = 0;
        Boolean localFieldValue = null;
        IRequestAccessViewModel viewModel = this.mViewModel;

        // 31 covers all five bits; 25, 26 and 28 each combine one value bit with bits 8 and 16.
        // Example: an invitation update alone gives 2, so only the 26 branch runs and only the
        // input texts are rewritten.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                LiveData<Boolean> localFieldValue7 = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(0, localFieldValue7);

                if (localFieldValue7 != null) {
                    localFieldValue = localFieldValue7.getValue();
                }

                // A missing view model, LiveData or value counts as not loading. Example: loading
                // true gives visibility 0 (VISIBLE) and false for the enabled flag; not loading
                // gives 8 (GONE) and true.
                boolean unbox = ViewDataBinding.safeUnbox(localFieldValue);
                if ((dirtyFlags & 25L) != 0L) {
                    if (unbox) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // The progress bar is shown only while loading
                progressBarVISIBLEProgressBarGONE = unbox ? 0 : 8;
                localFieldValue1 = ViewDataBinding.safeUnbox(Boolean.valueOf(!unbox));
            }

            if ((dirtyFlags & 26L) != 0L) {
                StateFlow<InvitationDetails> localFieldValue7 = viewModel != null ? viewModel.getInvitationDetails()
                        : null;
                // Observes the details StateFlow in slot 1, so a new value sets bit 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, localFieldValue7);
                InvitationDetails localFieldValue4 = null;
                if (localFieldValue7 != null) {
                    localFieldValue4 = localFieldValue7.getValue();
                }

                // With no details both texts stay null, and both inputs are set to null text.
                if (localFieldValue4 != null) {
                    string5 = localFieldValue4.getNumberOfSystems();
                    string6 = localFieldValue4.getAdditionalNote();
                }
            }

            if ((dirtyFlags & 28L) != 0L) {
                LiveData<String> localFieldValue7 = viewModel != null ? viewModel.getNumberOfSystemErrorLabel() : null;
                // Slot 2 watches the system-count error; its value, possibly null, goes straight
                // to setErrorLabel.
                updateLiveDataRegistration(2, localFieldValue7);
                String localFieldValue41 = null;
                if (localFieldValue7 != null) {
                    localFieldValue41 = localFieldValue7.getValue();
                }
                string7 = localFieldValue41;
            }
        }
        // Views are written only under the same masks that computed their values, so views whose
        // values did not change are not touched.
        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.additionalNote, string6);
            TextViewBindingAdapter.setText(this.numberOfSystem, string5);
        }
        if ((dirtyFlags & 25L) != 0L) {
            this.mboundView2.setEnabled(localFieldValue1);
            this.mboundView4.setEnabled(localFieldValue1);
            this.progressBar.setVisibility(progressBarVISIBLEProgressBarGONE);
        }
        if ((dirtyFlags & 28L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.mboundView2, string7);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains set.
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldValue, int variableId) {
        // Routes by the slot id used at registration; unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((LiveData<Boolean>) localFieldValue, variableId);
            case 1:
                return onChangeViewModelInvitationDetails((StateFlow<InvitationDetails>) localFieldValue, variableId);
            case 2:
                return onChangeViewModelNumberOfSystemErrorLabel((LiveData<String>) localFieldValue, variableId);
        }
        return false;
    }

    /**
     * Only a whole-value change (variableId 0) sets bit 4 and returns true, so the base class
     * schedules a rebind; other ids are ignored.
     */
    private boolean onChangeViewModelNumberOfSystemErrorLabel(LiveData<String> localFieldValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, setting bit 2.
     */
    private boolean onChangeViewModelInvitationDetails(StateFlow<InvitationDetails> localFieldValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, setting bit 1.
     */
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> localFieldValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 46 is accepted; other ids return false without touching the model.
        if (46 == variableId) {
            setViewModel((IRequestAccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable IRequestAccessViewModel viewModel) {
        // The model is stored before bit 8 is set, so the pass it triggers re-reads all three
        // values from the new instance and re-registers their observers.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Reports the change under id 46, then asks for a rebind.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}

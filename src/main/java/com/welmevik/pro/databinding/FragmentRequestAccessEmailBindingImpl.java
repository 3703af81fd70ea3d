/*
 * Keeps the email step's views in step with an IRequestAccessViewModel. Setting the view model, or
 * a change in one of its four observed values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, reads only the values whose bits are set, and
 * re-registers observers for them. It pushes the results into the two inputs, the enabled state of
 * their two layouts and their error labels. Bit 1 is loading, 2 invitation details, 4 the email
 * error, 8 the name error, 16 the view model and 32 a full invalidation.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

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

public final class FragmentRequestAccessEmailBindingImpl extends FragmentRequestAccessEmailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoIcon, 5);
        sViewsWithIds.put(R.id.positiveButton, 6);
    }

    @NonNull
    public final TextInputLayout mboundView1;
    /**
     * Outer layouts of the email field (slot 1) and the name field (slot 3); their enabled state
     * and error labels are bound, not their text.
     */
    public final TextInputLayout mboundView3;
    /**
     * Pending-work bitmask, read and written only under the lock on this.
     */
    public long mDirtyFlags;

    public FragmentRequestAccessEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the seven bound views, slots 0 to 6, into one array before the private
        // constructor spreads them over the fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentRequestAccessEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        // Four observed fields, ids 0 to 3, matching the cases in onFieldChange; slot 2 is the
        // email input and slot 4 the name input.
        super(bindingComponent, root, 4, (TextInputEditText) bindings[2], (ImageView) bindings[5],
                (TextInputEditText) bindings[4], (AppCompatButton) bindings[6]);
        this.mDirtyFlags = -1L;

        this.emailEditText.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.mboundView1 = (TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView3 = (TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);

        this.nameEditText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the initial all-ones flags with 32 and schedules the first pass; every mask in
        // executeBindings includes 32, so that pass reads all four values and registers all four
        // observers.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String localFieldValue6 = null;
        boolean localFieldValue1 = false;
        String localFieldValue3 = null;
        Boolean localFieldValue = null;
        IRequestAccessViewModel viewModel = this.mViewModel;

        String string3 = null;
        String string4 = null;
        // 63 covers all six bits; each inner test adds 16 and 32 to its own value bit, so a new
        // view model or a full invalidation re-reads every value. Example: a loading change alone
        // gives 1, so only the 49 branch runs.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                LiveData<Boolean> localFieldValue7 = viewModel != null ? viewModel.isLoading() : null;
                // Points observer slot 0 at the current loading LiveData, or clears it when there
                // is no view model, so later changes come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, localFieldValue7);

                if (localFieldValue7 != null) {
                    localFieldValue = localFieldValue7.getValue();
                }

                // A null view model, missing LiveData or unset value all unbox to false, so the
                // inputs stay enabled; loading true gives false below and disables both layouts.
                boolean unbox = ViewDataBinding.safeUnbox(localFieldValue);

                localFieldValue1 = ViewDataBinding.safeUnbox(Boolean.valueOf(!unbox));
            }
            if ((dirtyFlags & 50L) != 0L) {
                StateFlow<InvitationDetails> localFieldValue7 = viewModel != null ? viewModel.getInvitationDetails()
                        : null;
                // The StateFlow is observed through slot 1 in the same way, so a new details value
                // sets bit 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, localFieldValue7);
                InvitationDetails localFieldValue4 = null;
                if (localFieldValue7 != null) {
                    localFieldValue4 = localFieldValue7.getValue();
                }
                // Without details both strings stay null, and both inputs are given null text.
                if (localFieldValue4 != null) {
                    string3 = localFieldValue4.getCustomerEmail();
                    string4 = localFieldValue4.getCustomerName();
                }
            }
            if ((dirtyFlags & 52L) != 0L) {
                LiveData<String> localFieldValue7 = viewModel != null ? viewModel.getEmailErrorLabel() : null;
                // Error labels use slots 2 and 3; a null label is passed unchanged to
                // setErrorLabel.
                updateLiveDataRegistration(2, localFieldValue7);
                String localFieldValue41 = null;
                if (localFieldValue7 != null) {
                    localFieldValue41 = localFieldValue7.getValue();
                }

                localFieldValue6 = localFieldValue41;
            }
            if ((dirtyFlags & 56L) != 0L) {
                LiveData<String> localFieldValue7 = viewModel != null ? viewModel.getCustomerNameErrorLabel() : null;
                updateLiveDataRegistration(3, localFieldValue7);
                String localFieldValue41 = null;
                if (localFieldValue7 != null) {
                    localFieldValue41 = localFieldValue7.getValue();
                }

                localFieldValue3 = localFieldValue41;
            }
        }
        // Views are written only after all values are read, each group guarded by the same mask
        // that decided whether its value was computed, so views whose values did not change keep
        // their state.
        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.emailEditText, string3);
            TextViewBindingAdapter.setText(this.nameEditText, string4);
        }
        if ((dirtyFlags & 49L) != 0L) {
            this.mboundView1.setEnabled(localFieldValue1);
            this.mboundView3.setEnabled(localFieldValue1);
        }
        if ((dirtyFlags & 52L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.mboundView1, localFieldValue6);
        }
        if ((dirtyFlags & 56L) != 0L) {
            BindingAdaptersKt.setErrorLabel(this.mboundView3, localFieldValue3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, until executeBindings has consumed the pending
            // changes.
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
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldValue, int variableId) {
        // Dispatches by the observer slot id used at registration in executeBindings; an unknown
        // id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((LiveData<Boolean>) localFieldValue, variableId);
            case 1:
                return onChangeViewModelInvitationDetails((StateFlow<InvitationDetails>) localFieldValue, variableId);
            case 2:
                return onChangeViewModelEmailErrorLabel((LiveData<String>) localFieldValue, variableId);
            case 3:
                return onChangeViewModelCustomerNameErrorLabel((LiveData<String>) localFieldValue, variableId);
        }
        return false;
    }

    /**
     * Only a whole-value change (variableId 0) sets the name-error bit and returns true, which
     * lets the base class schedule a rebind; any other id is ignored.
     */
    private boolean onChangeViewModelCustomerNameErrorLabel(LiveData<String> localFieldValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, setting bit 4 for the email error.
     */
    private boolean onChangeViewModelEmailErrorLabel(LiveData<String> localFieldValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, setting bit 2 for the invitation details.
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
     * Same rule, setting bit 1 for loading.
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
        // 46 is the only variable id this binding accepts; any other id returns false and leaves
        // the view model unchanged.
        if (46 == variableId) {
            setViewModel((IRequestAccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable IRequestAccessViewModel viewModel) {
        // Stores the model before marking bit 16, so the scheduled pass reads the new instance and
        // re-registers all four observers against it.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // Announces the change under id 46, the same id setVariable accepts, then requests a
        // rebind.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}

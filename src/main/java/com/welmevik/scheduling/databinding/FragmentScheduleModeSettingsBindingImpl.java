/*
 * Shows or hides a progress bar from the view model's progress-visibility LiveData, in a layout
 * that also holds a RecyclerView. mDirtyFlags records what changed: 0x1 means the LiveData value
 * changed, 0x2 means the view model was replaced, and 0x4 means a full refresh. setViewModel and
 * onFieldChange set a bit and ask for a rebind. executeBindings then reads and clears the bits,
 * points the observer at the current LiveData and writes VISIBLE or GONE. A null view model or
 * null value gives GONE.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class FragmentScheduleModeSettingsBindingImpl extends FragmentScheduleModeSettingsBinding  {

    /**
     * Maps the modeSettings id to binding slot 2, so mapBindings puts the RecyclerView at
     * bindings[2]; slots 0 and 1 hold the root ConstraintLayout and the progress bar.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.modeSettings, 2);
    }

    public FragmentScheduleModeSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array to slots 0..2, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentScheduleModeSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observer slot, id 0, used for the
        // progress-visibility LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tag after mapBindings leaves the view's tag free for other uses.
        this.progressBar.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces the first executeBindings to read every input, since 0x4 falls inside the 0x7
        // mask.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full refresh makes any other pending bits
                // irrelevant, because every check in executeBindings uses 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the id of the viewModel variable; any other id returns false so the caller knows
        // this layout has no such variable.
        if (46 == variableId) {
            setViewModel((com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setViewModel(@Nullable com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings fetch the LiveData again from the new view model, not
            // only its value.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that variable 46 changed before the rebind is scheduled.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, in executeBindings, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisibility, int fieldId) {
        // LiveData changes arrive with fieldId 0. Only then is bit 0x1 set and a rebind requested,
        // signalled by the true result.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that lands during binding
        // sets fresh bits for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressVisibilityViewVISIBLEViewGONE = 0;
        com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProgressVisibility = null;
        java.lang.Boolean viewModelProgressVisibilityGetValue = null;
        boolean viewModelProgressVisibilityBooleanTrue = false;

        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the
        // visibility is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // Moves observer slot 0 to the current LiveData, or releases it when that is null,
                // so a replaced view model's old LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelProgressVisibility);

                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.getValue()
                    viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                }

                // read safeUnbox(viewModel.progressVisibility.getValue())
                viewModelProgressVisibilityBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProgressVisibilityBooleanTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.progressVisibility.getValue() ? View.VISIBLE : View.GONE
                viewModelProgressVisibilityViewVISIBLEViewGONE = ((viewModelProgressVisibilityBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the read above, so the bar's visibility is written only when an
        // input actually changed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelProgressVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects a layout holding a RecyclerView and a ProgressBar to a firmware-list view model. The
 * progress bar is shown only while the model's loadingProcess LiveData holds true. Changes arrive
 * through setViewModel or through the observed LiveData, and each sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later snapshots and clears those bits and applies the
 * visibility. invalidateAll forces one full pass, and the constructor calls it so the first pass
 * always runs.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class FragmentFirmwareListBindingImpl extends FragmentFirmwareListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the recycler's view id to bindings slot 2, so mapBindings finds that view by its id.
     * The views not listed here have their tags cleared in the constructor instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firmwareListRecyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFirmwareListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three slots: 0 is the root RelativeLayout, 1 the ProgressBar and 2
        // the RecyclerView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFirmwareListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and slot 0 holds the loadingProcess LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the views located without an id entry get their tag cleared; the RecyclerView,
        // found through sViewsWithIds, is left as is.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this overwrites the all-ones
        // initial value of mDirtyFlags with just the invalidation bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits. That is harmless because
                // 0x4 alone passes the 0x7 test in executeBindings and recomputes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a change notification or invalidation
            // and the next executeBindings, which resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the only variable id accepted here and is the same id setViewModel reports. Any
        // other id leaves the binding untouched and returns false, so the caller knows it was not
        // applied.
        if (46 == variableId) {
            setViewModel((com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.IFirmwareListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.IFirmwareListViewModel ViewModel) {
        // The field is assigned outside the lock. The 0x2 bit then makes the next pass re-read
        // loadingProcess from the new model, or from none when the model is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 matches the slot used by updateLiveDataRegistration(0, ...) in
                // executeBindings; unknown slots report no change.
                return onChangeViewModelLoadingProcess((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingProcess(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingProcess, int fieldId) {
        // Only fieldId 0 marks the loadingProcess bit 0x1 and returns true to request a rebind;
        // other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A change that lands during this
            // pass therefore sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingProcess = null;
        boolean viewModelLoadingProcessGetValue = false;
        java.lang.Boolean viewModelLoadingProcessValue = null;
        int progressBarVisibilityViewVISIBLEViewGONE = 0;
        com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.IFirmwareListViewModel viewModel = mViewModel;

        // 0x7 covers loadingProcess (0x1), viewModel (0x2) and invalidation (0x4). For example,
        // loadingProcess posting true sets 0x1, this block runs, and the bar becomes VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingProcess
                    viewModelLoadingProcess = viewModel.getLoadingProcess();
                }
                // Registers slot 0 again on every pass so the binding follows whichever LiveData
                // the current model returns, including none when the model is null.
                updateLiveDataRegistration(0, viewModelLoadingProcess);


                // With no model, no LiveData or a null value, safeUnbox yields false and the bar
                // is set to GONE.
                if (viewModelLoadingProcess != null) {
                    // read viewModel.loadingProcess.getValue()
                    viewModelLoadingProcessValue = viewModelLoadingProcess.getValue();
                }


                // read safeUnbox(viewModel.loadingProcess.getValue())
                viewModelLoadingProcessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingProcessValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingProcessGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModelLoadingProcessGetValue ? View.VISIBLE : View.GONE
                progressBarVisibilityViewVISIBLEViewGONE = ((viewModelLoadingProcessGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same 0x7 mask as the read block, so the bar's visibility is written only when
        // loadingProcess, the model or an invalidation was pending.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(progressBarVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingProcess
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModelLoadingProcessGetValue ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModelLoadingProcessGetValue ? View.VISIBLE : View.GONE
    flag mapping end*/
}

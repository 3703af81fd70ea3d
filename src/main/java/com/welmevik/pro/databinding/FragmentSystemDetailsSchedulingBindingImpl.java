/*
 * Binds a scheduling screen whose only changing view is a progress bar. The view model's
 * progressVisibility LiveData switches that bar between VISIBLE and GONE, and a recycler view
 * found by id is exposed without changes. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and applies the one visibility change. The constructor must finish mapping views
 * before invalidateAll, because the first pass touches progressBar.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class FragmentSystemDetailsSchedulingBindingImpl extends FragmentSystemDetailsSchedulingBinding  {

    /**
     * Maps layout ids to slots in the bindings array. scheduleModeMenu goes to index 2, while the
     * root (0) and the progress bar (1) are located by their binding tags instead of by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scheduleModeMenu, 2);
    }

    public FragmentSystemDetailsSchedulingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the length of the bindings array, one slot per mapped view, so it must be the
        // highest index used (2) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentSystemDetailsSchedulingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only slot 0, the progressVisibility
        // LiveData, uses it.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Clears the lookup tag on the progress bar once it has been found; the root FrameLayout's
        // tag is cleared just above.
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass runs even before a view model is set, which
        // leaves the bar GONE because a missing value unboxes to false.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 is the full-rebind bit and is part of every
                // mask, so any earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by LiveData changes that have not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 46 is the same id that setViewModel announces through notifyPropertyChanged; a value
        // of any other type here throws ClassCastException.
        if (46 == variableId) {
            setViewModel((com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returning false tells the caller that this binding has no variable with that id.
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced, so executeBindings re-reads which
            // LiveData to observe.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Runs when the LiveData registered in slot 0 emits. For field id 0 it sets bit 0x1 and
     * returns true so the library schedules a rebind; any other field id is ignored.
     */
    private boolean onChangeViewModelProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressVisibility, int fieldId) {
        // field id 0 means the whole observable changed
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
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives while
            // views are updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressVisibility = null;
        int viewModelSafeUnboxViewModelProgressVisibilityViewGONEViewVISIBLE = 0;
        boolean viewModelSafeUnboxViewModelProgressVisibility = false;
        com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelProgressVisibilityGetValue = null;

        // Mask 0x7 combines progressVisibility, viewModel and full rebind, so any of them forces
        // both the LiveData re-registration and the visibility update.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.progressVisibility
                    viewModelProgressVisibility = viewModel.getProgressVisibility();
                }
                // Registering even a null LiveData re-points slot 0 at the current view model's
                // value, so a replaced view model's old LiveData stops driving this bar.
                updateLiveDataRegistration(0, viewModelProgressVisibility);


                if (viewModelProgressVisibility != null) {
                    // read viewModel.progressVisibility.getValue()
                    viewModelProgressVisibilityGetValue = viewModelProgressVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue())
                viewModelSafeUnboxViewModelProgressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityGetValue);
            // Bits 0x10 and 0x8 record in the local copy whether the true or the false branch was
            // taken.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSafeUnboxViewModelProgressVisibility) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelSafeUnboxViewModelProgressVisibilityViewGONEViewVISIBLE = ((viewModelSafeUnboxViewModelProgressVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null view model or a null value unboxes to false and gives GONE, and true gives
        // VISIBLE, so this bar is never set INVISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelSafeUnboxViewModelProgressVisibilityViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibility.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

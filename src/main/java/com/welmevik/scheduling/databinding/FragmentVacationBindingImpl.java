/*
 * Binds two Boolean LiveData from the vacation view model. loaderVisibility shows or hides a
 * progress bar, and showRefreshProgress is passed to setRefreshing for the swipe layout. Bits are
 * 0x1 for a loader change, 0x2 for a refresh change, 0x4 for a new view model and 0x8 for a full
 * refresh. Mask 0xd (0x1|0x4|0x8) guards the loader path and mask 0xe (0x2|0x4|0x8) guards the
 * refresh path. A change in one LiveData therefore re-reads and rewrites only its own view.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class FragmentVacationBindingImpl extends FragmentVacationBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView takes slot 2; slot 0 is the root SwipeRefreshLayout and slot 1 the
        // progress bar.
        sViewsWithIds.put(R.id.vacationRecyclerView, 2);
    }
    // views
    public final android.widget.ProgressBar mboundView1;

    public FragmentVacationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentVacationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for loaderVisibility and 1 for showRefreshProgress.
        super(bindingComponent, root, 2
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xd and 0xe masks, so a full refresh recomputes both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setViewModel((com.welmevik.scheduling.schedulemode.vacation.viewmodel.IVacationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.welmevik.scheduling.schedulemode.vacation.viewmodel.IVacationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model re-fetches both LiveData and moves both
            // observer slots to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateLiveDataRegistration calls in executeBindings: 0 for the
        // loader LiveData, 1 for the refresh LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowRefreshProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        // LiveData changes report fieldId 0; this sets the loader bit only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRefreshProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowRefreshProgress, int fieldId) {
        // Sets the refresh bit only, so the progress-bar path is skipped on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.Boolean viewModelShowRefreshProgressGetValue = null;
        boolean viewModelShowRefreshProgressBooleanTrue = false;
        com.welmevik.scheduling.schedulemode.vacation.viewmodel.IVacationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowRefreshProgress = null;
        boolean viewModelLoaderVisibilityBooleanTrue = false;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: flags 0x2 (only the refresh LiveData changed) give 0x2 & 0xd = 0, so this
            // block is skipped and 0x2 & 0xe = 2 runs the refresh block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    // Releases or moves observer slot 0, so a replaced view model's old LiveData
                    // stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelLoaderVisibility);

                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.loaderVisibility.getValue())
                    viewModelLoaderVisibilityBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoaderVisibilityBooleanTrue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.loaderVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoaderVisibilityViewVISIBLEViewGONE = ((viewModelLoaderVisibilityBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRefreshProgress
                        viewModelShowRefreshProgress = viewModel.getShowRefreshProgress();
                    }
                    // Observer slot 1 follows the current refresh LiveData.
                    updateLiveDataRegistration(1, viewModelShowRefreshProgress);

                    if (viewModelShowRefreshProgress != null) {
                        // read viewModel.showRefreshProgress.getValue()
                        viewModelShowRefreshProgressGetValue = viewModelShowRefreshProgress.getValue();
                    }

                    // read safeUnbox(viewModel.showRefreshProgress.getValue())
                    viewModelShowRefreshProgressBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRefreshProgressGetValue);
            }
        }
        // Same mask as the compute block. The local's default of 0 is written only when it was
        // actually computed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Passes the unboxed flag to the setRefreshing adapter; with no view model or no
            // value, it is false.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, viewModelShowRefreshProgressBooleanTrue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

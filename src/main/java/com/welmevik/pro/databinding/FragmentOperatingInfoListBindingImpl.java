/*
 * Drives two views of the operating-info list layout from the view model: a ProgressBar shown or
 * hidden from progressVisibility, and the SwipeRefreshLayout's refreshing state from
 * showRefreshProgress. Each LiveData has its own observed slot and dirty bit, so a change to one
 * rewrites only its own view, while a new view model or invalidateAll rewrites both. Setters and
 * change callbacks only mark bits and request a rebind; executeBindings snapshots the bits, reads
 * both values with null falling back to false, and applies them.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;
import com.welmevik.pro.representation.operatinginfo.viewmodel.IOperatingInfoViewModel;

/**
 * LayoutBinder file for FragmentOperatingInfoListBindingImpl
 */
public final class FragmentOperatingInfoListBindingImpl extends FragmentOperatingInfoListBinding {

    /**
     * Only the recycler is located by id, at slot 2; slots 0 and 1 hold the root
     * SwipeRefreshLayout and the ProgressBar.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    /**
     * The progress bar at bindings index 1; the base type has no field for it, so only this class
     * writes its visibility.
     */
    public final ProgressBar mboundView1;

    public FragmentOperatingInfoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root SwipeRefreshLayout, 1 the ProgressBar, 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentOperatingInfoListBindingImpl(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Two observed slots: 0 for progressVisibility and 1 for showRefreshProgress, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.mboundView1 = (ProgressBar) bindings[1];
        // Clears the tag left on the progress bar once it has been mapped into the bindings array.
        this.mboundView1.setTag(null);
        ((SwipeRefreshLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.operatingInfoRecycler, 2);
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies inside both 0xd and 0xe, so the first pass rewrites both views.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 46 returns false without touching the view model.
        if (46 != variableId) { variableSet = false; } else { setViewModel((IOperatingInfoViewModel) variable); }
        return variableSet;
    }

    @Override
    public final void setViewModel(IOperatingInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new model, or null, updates both the progress bar and the
            // refresh indicator.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    private boolean onChangeViewModelProgressVisibility(LiveData<Boolean> ViewModelProgressVisibility, int fieldId) {
        // Marks only 0x1, which is inside 0xd but not 0xe, so only the progress bar is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRefreshProgress(MutableLiveData<Boolean> ViewModelShowRefreshProgress, int fieldId) {
        // Marks only 0x2, which is inside 0xe but not 0xd, so only the refresh indicator is
        // rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Dispatches by the slot numbers used in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibility((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowRefreshProgress((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a change that lands mid-bind sets a new bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IOperatingInfoViewModel viewModel = mViewModel;
        int viewModelProgressVisibilityViewVISIBLEViewGONE = 0;
        LiveData viewModelProgressVisibility = null;
        boolean viewModelProgressVisibilityGetValue = false;
        LiveData viewModelShowRefreshProgress = null;
        boolean viewModelShowRefreshProgressGetValue = false;

        // 0xf is the union of the four input bits, so a pass with none of them set skips every
        // read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = progressVisibility 0x1 + view model 0x4 + invalidate all 0x8.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.progressVisibility
                viewModelProgressVisibility = ((viewModel != null) ? viewModel.getProgressVisibility() : null);
                // Observe this LiveData in slot 0 in place of any LiveData from a previous model.
                updateLiveDataRegistration(0, viewModelProgressVisibility);

                // read safeUnbox(viewModel.progressVisibility.getValue())
                viewModelProgressVisibilityGetValue = ViewDataBinding.safeUnbox(((viewModelProgressVisibility != null) ? (Boolean) viewModelProgressVisibility.getValue() : null));
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelProgressVisibilityGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read safeUnbox(viewModel.progressVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelProgressVisibilityViewVISIBLEViewGONE = viewModelProgressVisibilityGetValue ? View.VISIBLE : View.GONE;
            }
            // 0xe = showRefreshProgress 0x2 + view model 0x4 + invalidate all 0x8; with only 0x1
            // set this block is skipped and the refresh indicator is left untouched.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.showRefreshProgress
                viewModelShowRefreshProgress = ((viewModel != null) ? viewModel.getShowRefreshProgress() : null);
                // Slot 1 holds the showRefreshProgress registration.
                updateLiveDataRegistration(1, viewModelShowRefreshProgress);

                // read safeUnbox(viewModel.showRefreshProgress.getValue())
                viewModelShowRefreshProgressGetValue = ViewDataBinding.safeUnbox(((viewModelShowRefreshProgress != null) ? (Boolean) viewModelShowRefreshProgress.getValue() : null));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // true gives View.VISIBLE; false, or a null anywhere along the path, gives View.GONE,
            // so the bar takes no space while hidden.
            this.mboundView1.setVisibility(viewModelProgressVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Applied after the progress bar; both writes use values read in this same pass.
            BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, viewModelShowRefreshProgressGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibility
        flag 1 (0x2L): viewModel.showRefreshProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): progressVisibility ? View.VISIBLE : View.GONE == View.GONE
        flag 5 (0x20L): progressVisibility ? View.VISIBLE : View.GONE == View.VISIBLE
    flag mapping end*/
}

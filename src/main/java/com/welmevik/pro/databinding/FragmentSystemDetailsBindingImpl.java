/*
 * Binds the system-details screen to its view model: a LiveData loader flag and a LiveData refresh
 * flag drive a progress bar's visibility and the swipe-refresh layout's refreshing state.
 * Observers and setViewModel only set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits, re-registers the two LiveData observers and updates each view only
 * when a bit in its mask is set.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;
import com.welmevik.pro.representation.systemdetails.viewmodel.ISystemDetailsViewModel;

public final class FragmentSystemDetailsBindingImpl extends FragmentSystemDetailsBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits: 1 loader LiveData changed, 2 refresh LiveData changed, 4 view model set,
     * 8 full rebind; bits 16 to 128 are set only inside executeBindings for the current pass.
     */
    public long mDirtyFlags;
    public final ProgressBar mboundView2;

    public FragmentSystemDetailsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Finds 4 views: the root FrameLayout at slot 0, swipe layout at 1, progress bar at 2 by
        // tag and the recycler view at 3 by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentSystemDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes loader visibility and slot 1 refresh progress.
        super(bindingComponent, root, 2, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[1]);
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[2];
        this.mboundView2 = progressBar;
        progressBar.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 4 lies in both masks 15 and 14, so a new view model re-registers both LiveData and
     * updates both views.
     */
    public final void setViewModel(ISystemDetailsViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public final boolean setVariable(int variableId, Object variable) {
        if (46 != variableId) {
            return false;
        }
        setViewModel((ISystemDetailsViewModel) variable);
        return true;
    }

    public final void executeBindings() {
        long dirtyFlags;
        boolean loaderVisibilityGet;
        boolean showRefreshProgressGet;
        Boolean showRefreshProgressValue;
        LiveData<Boolean> showRefreshProgress;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ISystemDetailsViewModel viewModel = this.mViewModel;
        int visibility = 0;
        // Mask 15 is any input bit; mask 14 leaves out bit 1, so a loader-only change does not
        // touch the swipe layout.
        if ((dirtyFlags & 15) != 0) {
            LiveData<Boolean> loaderVisibility;
            if (viewModel != null) {
                loaderVisibility = viewModel.getLoaderVisibility();
            } else {
                loaderVisibility = null;
            }
            updateLiveDataRegistration(0, loaderVisibility);
            // safeUnbox turns a missing or null value into false, so with no view model the screen
            // counts as not loading.
            loaderVisibilityGet = ViewDataBinding.safeUnbox(loaderVisibility != null ? loaderVisibility.getValue() : null);
            if ((dirtyFlags & 15) != 0) {
                if (loaderVisibilityGet) {
                    // Bit 128 records that loading is true for this pass and selects the branch
                    // below that reads the refresh flag; 64 records false.
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((14 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    showRefreshProgress = viewModel.getShowRefreshProgress();
                } else {
                    showRefreshProgress = null;
                }
                updateLiveDataRegistration(1, showRefreshProgress);
                if (showRefreshProgress != null) {
                    showRefreshProgressValue = showRefreshProgress.getValue();
                } else {
                    showRefreshProgressValue = null;
                }
                showRefreshProgressGet = ViewDataBinding.safeUnbox(showRefreshProgressValue);
            } else {
                showRefreshProgressGet = false;
                showRefreshProgress = null;
                showRefreshProgressValue = null;
            }
        } else {
            loaderVisibilityGet = false;
            showRefreshProgressGet = false;
            showRefreshProgress = null;
            showRefreshProgressValue = null;
        }
        // The loader is shown only while loading and not already refreshing
        boolean showLoader;
        // The refresh flag is read again here because a pass with only bit 1 set skips the read
        // above, yet the loader decision needs it; example: loading true, refreshing true gives
        // showLoader false, so the bar is hidden.
        if ((128 & dirtyFlags) != 0) {
            if (viewModel != null) {
                showRefreshProgress = viewModel.getShowRefreshProgress();
            }
            updateLiveDataRegistration(1, showRefreshProgress);
            showRefreshProgressGet = ViewDataBinding.safeUnbox(showRefreshProgress != null ? showRefreshProgress.getValue() : showRefreshProgressValue);
            showLoader = !showRefreshProgressGet;
        } else {
            showLoader = false;
        }
        if ((dirtyFlags & 15) != 0) {
            // With loading false, showLoader stays false whatever the refresh flag; with loading
            // true and refreshing false, showLoader is true and visibility stays 0, View.VISIBLE.
            if (!loaderVisibilityGet) {
                showLoader = false;
            }
            if ((dirtyFlags & 15) != 0) {
                if (showLoader) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (!showLoader) {
                // 8 is View.GONE, so the hidden progress bar takes no layout space.
                visibility = 8;
            }
        }
        if ((dirtyFlags & 15) != 0) {
            this.mboundView2.setVisibility(visibility);
        }
        // Refreshing state follows the refresh flag, view model or full rebind, and is not
        // reapplied for loader-only changes.
        if ((dirtyFlags & 14) != 0) {
            BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, showRefreshProgressGet);
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls in both masks, so a full rebind reads both flags and updates both views.
            this.mDirtyFlags = 8;
        }
        super.requestRebind();
    }

    /**
     * Slot 0 is the loader flag and slot 1 the refresh flag, each setting its own dirty bit; other
     * slots return false.
     */
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelGetLoaderVisibility((LiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelGetShowRefreshProgress((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelGetLoaderVisibility(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelGetShowRefreshProgress(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.details_recycler_view, 3);
    }
}

/*
 * Binds the service partner groups list layout to an ISPGroupsViewModel, driving two views from
 * two LiveData values: progress-bar visibility and the swipe-to-refresh spinner. Each LiveData has
 * its own local field slot (0 and 1) and dirty bit (1 and 2); a new view model sets bit 4 and
 * invalidateAll sets bit 8. executeBindings snapshots and clears the flags under the lock, then
 * recomputes and applies only the views whose masks meet the snapshot. A refresh-only change
 * therefore leaves the progress bar untouched.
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
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.ISPGroupsViewModel;

public final class FragmentSpGroupsBindingImpl extends FragmentSpGroupsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Mask 13 (bits 1, 4, 8) selects the progress-bar update, mask 14 (bits 2, 4, 8) the refresh
     * update, and 15 is their union.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.groupsRecyclerView, 3);
    }

    public FragmentSpGroupsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private FragmentSpGroupsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root SwipeRefreshLayout and slot 1 the progress bar; two local fields are
        // reserved for the two LiveData observations.
        super(dataBindingComponent, view, 2, (RecyclerView) bindings[3], (ProgressBar) bindings[1], (SwipeRefreshLayout) bindings[0], (View) bindings[2]);
        this.mDirtyFlags = -1;
        this.progressBar2.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeViewModelProgressBarVisibility(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelShowRefreshProgress(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        int visibility;
        boolean refreshing = false;
        Boolean showRefresh;
        LiveData<Boolean> showRefreshProgress;
        int progressVisibility;
        Boolean progressVisible;
        LiveData<Boolean> progressBarVisibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ISPGroupsViewModel viewModel = this.mViewModel;
        // Example: a refresh-only change leaves dirtyFlags at 2, so 15&2 passes, 13&2 is 0 and
        // progressVisibility falls to the default 0 but is never applied, while 14&2 passes and
        // setRefreshing runs.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    progressBarVisibility = viewModel.getProgressBarVisibility();
                } else {
                    progressBarVisibility = null;
                }
                // Slot 0 is registered again on each progress pass, so a replaced view model's old
                // LiveData stops reaching onFieldChange.
                updateLiveDataRegistration(0, progressBarVisibility);
                if (progressBarVisibility != null) {
                    progressVisible = progressBarVisibility.getValue();
                } else {
                    progressVisible = null;
                }
                boolean safeUnbox = ViewDataBinding.safeUnbox(progressVisible);
                if ((dirtyFlags & 13) != 0) {
                    if (safeUnbox) {
                        // Bits 16 and 32 only record the branch taken in this local copy and are
                        // not stored back.
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // 8 == View.GONE
                if (!safeUnbox) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    showRefreshProgress = viewModel.getShowRefreshProgress();
                } else {
                    showRefreshProgress = null;
                }
                // Slot 1 is observed apart from slot 0, so a change to this LiveData sets only bit
                // 2 through onFieldChange.
                updateLiveDataRegistration(1, showRefreshProgress);
                if (showRefreshProgress != null) {
                    showRefresh = showRefreshProgress.getValue();
                } else {
                    showRefresh = null;
                }
                // A null view model, LiveData or value unboxes to false, so the spinner is turned
                // off.
                refreshing = ViewDataBinding.safeUnbox(showRefresh);
            }
            visibility = progressVisibility;
        } else {
            visibility = 0;
        }
        if ((13 & dirtyFlags) != 0) {
            this.progressBar2.setVisibility(visibility);
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, refreshing);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes both masks, so a full invalidation refreshes both views.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to the progress handler and slot 1 to the refresh handler; any other slot is
        // ignored and returns false.
        if (localFieldId == 0) {
            return onChangeViewModelProgressBarVisibility((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelShowRefreshProgress((MutableLiveData) object, fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 46, the id setViewModel announces, is accepted; other ids return false.
        if (46 != variableId) {
            return false;
        }
        setViewModel((ISPGroupsViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(ISPGroupsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}

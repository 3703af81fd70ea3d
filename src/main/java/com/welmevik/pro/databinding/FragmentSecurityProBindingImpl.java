/*
 * Binds the security screen's progress bar visibility and pull-to-refresh state to two boolean
 * LiveData values of an ISecurityViewModel. A change in either value, or a new view model, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings consumes those bits, re-reads only the
 * affected values, re-registers their observers and updates the views. Bit 1 is the progress
 * value, 2 the refresh value, 4 the view model and 8 a full invalidation.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;
import com.welmevik.pro.representation.security.viewmodel.ISecurityViewModel;

public final class FragmentSecurityProBindingImpl extends FragmentSecurityProBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list is located by id, into slot 3.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * Slot 1; its visibility follows the view model's progress value.
     */
    @NonNull
    public final ProgressBar mboundView1;
    public long mDirtyFlags;

    public FragmentSecurityProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, are collected before the private constructor assigns them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSecurityProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        // Two observed fields, ids 0 and 1, match the two cases in onFieldChange; slot 2 is the
        // refresh container.
        super(bindingComponent, root, 2, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Narrows the initial all-ones flags to 8, which both masks include, so the first pass
        // reads both values and registers both observers.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        boolean safeUnbox = false;
        ISecurityViewModel viewModel = this.mViewModel;

        // Snapshots and clears the flags under the lock, so changes during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = (long) 0;
        }
        int progressBarVISIBLEProgressBarGONE = 0;

        // 15 covers all four bits; 13 and 14 each add bits 4 and 8 to their own value bit.
        if ((dirtyFlags & 15) != (long) 0) {
            if ((dirtyFlags & 13) != (long) 0) {
                LiveData<Boolean> progressBarVisibility = viewModel != null ? viewModel.getProgressBarVisibility()
                        : null;
                updateLiveDataRegistration(0, progressBarVisibility);

                Boolean localFieldValue = null;
                if (progressBarVisibility != null) {
                    localFieldValue = progressBarVisibility.getValue();
                }

                // A null view model, LiveData or value counts as false. Example: true gives 0
                // (VISIBLE); false or null gives 8 (GONE).
                boolean localFieldValue2 = ViewDataBinding.safeUnbox(localFieldValue);
                if ((dirtyFlags & 13) != 0) {
                    if (localFieldValue2) {
                        dirtyFlags |= (long) 32;
                    } else {
                        dirtyFlags |= (long) 16;
                    }
                }
                progressBarVISIBLEProgressBarGONE = localFieldValue2 ? 0 : 8;
            }
            if ((dirtyFlags & 14) != (long) 0) {
                LiveData<Boolean> refreshVisibility = viewModel != null ? viewModel.getRefreshVisibility() : null;
                updateLiveDataRegistration(1, refreshVisibility);

                Boolean localFieldValue = null;
                if (refreshVisibility != null) {
                    localFieldValue = refreshVisibility.getValue();
                }

                // Null again unboxes to false, so setRefreshing receives false when no value is
                // present.
                safeUnbox = ViewDataBinding.safeUnbox(localFieldValue);
            }
        }
        // Each view is written only when its mask matched, so an update to one value leaves the
        // other view alone.
        if ((dirtyFlags & 13) != 0) {
            this.mboundView1.setVisibility(progressBarVISIBLEProgressBarGONE);
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, safeUnbox);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set.
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldValue, int variableId) {
        // Slot 0 is the progress value and slot 1 the refresh value; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgressBarVisibility((LiveData<Boolean>) localFieldValue, variableId);
            case 1:
                return onChangeViewModelRefreshVisibility((LiveData<Boolean>) localFieldValue, variableId);
        }
        return false;
    }

    /**
     * Only a whole-value change (variableId 0) sets bit 1 and returns true, so a rebind is
     * scheduled; other ids are ignored.
     */
    private boolean onChangeViewModelProgressBarVisibility(LiveData<Boolean> localFieldValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, setting bit 2.
     */
    private boolean onChangeViewModelRefreshVisibility(LiveData<Boolean> localFieldValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 46 is accepted; any other id returns false.
        if (46 == variableId) {
            setViewModel((ISecurityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ISecurityViewModel viewModel) {
        // Stores the model, then sets bit 4 so the next pass re-reads both values from it; it then
        // announces id 46 and requests a rebind.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}

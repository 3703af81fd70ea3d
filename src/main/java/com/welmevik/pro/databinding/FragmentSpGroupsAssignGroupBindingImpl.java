/*
 * Binds the assign-group layout to an ISPGroupsViewModel and shows or hides its progress bar from
 * the view model's progress LiveData. setViewModel, invalidateAll and LiveData changes each set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-reads the LiveData, registers it again as local field 0 and applies the visibility. Dirty
 * flags are read and written under the object lock after construction, because changes and the
 * binding pass can come from different threads.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.R;
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.ISPGroupsViewModel;

public final class FragmentSpGroupsAssignGroupBindingImpl extends FragmentSpGroupsAssignGroupBinding {
    /**
     * Maps layout view ids to slots 2 to 4 of the bindings array (title, top view, recycler); as
     * the constructor casts them, slot 0 is the root ScrollView and slot 1 the progress bar.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ProgressBar mboundView1;
    /**
     * Bit 1 marks a progress LiveData change, bit 2 a new view model and bit 4 a full
     * invalidation; executeBindings acts when any of these is set (mask 7).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(R.id.assignGroupRecyclerView, 4);
    }

    public FragmentSpGroupsAssignGroupBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private FragmentSpGroupsAssignGroupBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (RecyclerView) bindings[4], (TextView) bindings[2], (View) bindings[3]);
        // Starts with every bit set, then invalidateAll at the end of the constructor narrows it
        // to 4.
        this.mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeViewModelProgressBarVisibility(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Boolean progressVisible;
        LiveData<Boolean> progressBarVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ISPGroupsViewModel viewModel = this.mViewModel;
        int visibility = 0;
        // Example: a null view model gives a null LiveData, safeUnbox(null) is false and
        // visibility becomes 8, so the bar is hidden; a LiveData holding true leaves visibility at
        // 0.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                progressBarVisibility = viewModel.getProgressBarVisibility();
            } else {
                progressBarVisibility = null;
            }
            // Registering slot 0 again on each pass lets a later value change reach onFieldChange;
            // passing null drops the earlier observation when the view model is gone.
            updateLiveDataRegistration(0, progressBarVisibility);
            if (progressBarVisibility != null) {
                progressVisible = progressBarVisibility.getValue();
            } else {
                progressVisible = null;
            }
            boolean safeUnbox = ViewDataBinding.safeUnbox(progressVisible);
            if ((dirtyFlags & 7) != 0) {
                if (safeUnbox) {
                    // Bits 8 and 16 only record the chosen branch in this local copy and are never
                    // written back to mDirtyFlags.
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 8 == View.GONE
            if (!safeUnbox) {
                visibility = 8;
            }
        }
        if ((7 & dirtyFlags) != 0) {
            this.mboundView1.setVisibility(visibility);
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelProgressBarVisibility((MutableLiveData) object, fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 46, the same id setViewModel announces, is accepted; any other id
        // returns false and changes nothing.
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
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}

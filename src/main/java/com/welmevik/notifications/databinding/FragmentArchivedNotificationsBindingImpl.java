/*
 * Keeps the archived screen's swipe refresh spinner in step with the view model's
 * showRefreshProgress LiveData. A three-bit mask records why a rebind is due: 1 when the observed
 * LiveData changes, 2 when a new view model is set, and 4 on full invalidation. executeBindings
 * reads and clears the mask, registers the current LiveData and pushes its value to the
 * SwipeRefreshLayout. LiveData updates reach the mask through onFieldChange.
 */
package com.welmevik.notifications.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.notifications.viewmodel.INotificationsViewModel;
import com.welmevik.pro.R;

public final class FragmentArchivedNotificationsBindingImpl extends FragmentArchivedNotificationsBinding {
    /**
     * Lists the views found by id instead of by binding tag; the RecyclerView lands at index 2 of
     * the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public FragmentArchivedNotificationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable INotificationsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        INotificationsViewModel viewModel = this.mViewModel;
        boolean viewModelShowRefreshProgressGetValue = false;

        if ((dirtyFlags & 7L) != 0) {
            LiveData<Boolean> viewModelShowRefreshProgress = null;
            if (viewModel != null) {
                viewModelShowRefreshProgress = viewModel.getShowRefreshProgress();
            }
            // Registers the current LiveData as local field 0, so its changes come back through
            // onFieldChange; passing null when there is no model clears that slot.
            this.updateLiveDataRegistration(0, viewModelShowRefreshProgress);
            if (viewModelShowRefreshProgress != null) {
                // safeUnbox turns a null value into false, so a LiveData with no value hides the
                // spinner.
                viewModelShowRefreshProgressGetValue = ViewDataBinding.safeUnbox(viewModelShowRefreshProgress.getValue());
            }
        }

        if ((dirtyFlags & 7L) != 0) {
            BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, viewModelShowRefreshProgressGetValue);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Example: the constructor calls this, so the first executeBindings sees 4, and 4 & 7
            // = 4 sets the spinner even before a view model exists.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            this.setViewModel((INotificationsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId == 0 && this.onChangeViewModelShowRefreshProgress((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelShowRefreshProgress(LiveData<Boolean> viewModelShowRefreshProgress, int fieldId) {
        // Any field id other than 0 is ignored and reported as unhandled.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notificationsRecyclerView, 2);
    }

    private FragmentArchivedNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the tagged SwipeRefreshLayout and index 2 is the RecyclerView found through
        // sViewsWithIds; the 1 is the single observed field, used for the LiveData.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.swipeRefreshLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}

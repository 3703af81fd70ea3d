/*
 * Binds the product register list layout to an IRegisterListViewModel using a four-bit dirty mask:
 * bit 0 for the loading LiveData slot, bit 1 for the refreshing slot, bit 2 for a new view model
 * and bit 3 for a full rebind. onFieldChange and setViewModel set bits under a lock, and
 * executeBindings snapshots and clears the mask. It then updates the progress bar's visibility and
 * the swipe layout's refreshing state only when their bits ask for it.
 */
package com.welmevik.productregistration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.core.utils.ui.BindingAdaptersKt;
import com.welmevik.pro.R;
import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel;

public final class FragmentProductRegisterListBindingImpl extends FragmentProductRegisterListBinding {
    /**
     * Maps recyclerView, which has an id but no binding expressions, to slot 3 of the four-slot
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ProgressBar mboundView1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces it with bit 3
     * alone.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.recyclerView, 3);
    }

    public FragmentProductRegisterListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentProductRegisterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots, matching the two cases of onFieldChange; slot 2
        // holds the swipe layout, slot 1 the progress bar and slot 0 the root.
        super(bindingComponent, root, 2, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.swipeRefreshLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void executeBindings() {
        boolean doRefresh;
        int progressVisibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 15 is every bit; 13 is bits 0, 2 and 3, and 14 is bits 1, 2 and 3, so a new view model
        // or a full rebind refreshes both views.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                updateLiveDataRegistration(0, (LiveData<?>) null);
                // safeUnbox treats a null Boolean as false, so the progress bar gets 8
                // (View.GONE); true would give 0 (View.VISIBLE).
                if (ViewDataBinding.safeUnbox((Boolean) null)) {
                    progressVisibility = 0;
                } else {
                    progressVisibility = 8;
                }
                if ((dirtyFlags & 13) != 0) {
                    if (ViewDataBinding.safeUnbox((Boolean) null)) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
            } else {
                // Default for when the bit-0 mask is clear; it is never applied because
                // setVisibility below tests the same mask.
                progressVisibility = 0;
            }
            if ((dirtyFlags & 14) != 0) {
                updateLiveDataRegistration(1, (LiveData<?>) null);
                doRefresh = ViewDataBinding.safeUnbox((Boolean) null);
            } else {
                doRefresh = false;
            }
        } else {
            doRefresh = false;
            progressVisibility = 0;
        }
        // Example: a refreshing change sets bit 1 (2); 2 & 13 is 0 and 2 & 14 is 2, so only
        // setRefreshing runs and the progress bar keeps its state.
        if ((dirtyFlags & 13) != 0) {
            this.mboundView1.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, doRefresh);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * localFieldId picks the slot and fieldId the changed property; each handler marks its bit
     * only for fieldId 0, and a true result makes the framework rebind.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgressDataBindingViewIsLoading((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelViewDataBindingIsRefreshing((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelProgressDataBindingViewIsLoading(LiveData<Boolean> viewModelProgressDataBindingViewIsLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelViewDataBindingIsRefreshing(MutableLiveData<Boolean> viewModelViewDataBindingIsRefreshing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 46 is accepted, the id setViewModel passes to notifyPropertyChanged.
        if (46 != variableId) {
            return false;
        }
        setViewModel((IRegisterListViewModel) variable);
        return true;
    }

    public void setViewModel(IRegisterListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass refresh both the progress bar's visibility and the
            // refreshing state.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}

/*
 * Keeps the refresh indicator of a SwipeRefreshLayout in step with the view model's
 * showRefreshProgress LiveData. setViewModel and the LiveData change callback only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the current Boolean and pushes it to the layout through
 * BindingAdaptersKt.setRefreshing. The LiveData is registered again in slot 0 on each rebind, so
 * swapping the view model moves observation to the new model's LiveData.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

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
 * LayoutBinder file for FragmentOperatingInfoBindingImpl
 */
public final class FragmentOperatingInfoBindingImpl extends FragmentOperatingInfoBinding {

    /**
     * Maps the recycler's view id to slot 1 of the bindings array, so mapBindings finds it by id;
     * slot 0 holds the root SwipeRefreshLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and written only inside synchronized(this); the bit meanings are
     * listed in the flag mapping at the end of the class.
     */
    public long mDirtyFlags;

    public FragmentOperatingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sizes the bindings array to 2 slots: index 0 is the root SwipeRefreshLayout and index 1
        // the RecyclerView found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentOperatingInfoBindingImpl(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The 1 is the observed-slot count, matching the single slot that showRefreshProgress
        // uses.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        ((SwipeRefreshLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the single invalidate-all bit and schedules
        // the first bind.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.operatingInfoRecycler, 1);
    }

    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 on its own still passes the 0x7 mask in executeBindings, so the refresh state is
            // rewritten on the next pass.
            this.mDirtyFlags = 0x4L;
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
        // Only variable id 46 is handled; any other id leaves state unchanged and returns false,
        // so the caller knows it was not consumed.
        if (46 != variableId) { variableSet = false; } else { setViewModel((IOperatingInfoViewModel) variable); }
        return variableSet;
    }

    @Override
    public final void setViewModel(IOperatingInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model bit, so the next executeBindings reads showRefreshProgress from
            // the new model again, including when the new model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    private boolean onChangeViewModelShowRefreshProgress(MutableLiveData<Boolean> ViewModelShowRefreshProgress, int fieldId) {
        // Only fieldId 0, a change in the LiveData's value, marks the flag; other ids are reported
        // as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only registered slot, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowRefreshProgress((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so a change that arrives during the bind sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IOperatingInfoViewModel viewModel = mViewModel;
        LiveData viewModelShowRefreshProgress = null;
        boolean viewModelShowRefreshProgressGetValue = false;

        // 0x7 covers the LiveData, view model and invalidate-all bits, so any one of them causes
        // the value to be read again.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.showRefreshProgress
                viewModelShowRefreshProgress = ((viewModel != null) ? viewModel.getShowRefreshProgress() : null);
                // Observes this LiveData in slot 0 in place of whatever was observed before; with
                // a null view model, null is registered.
                updateLiveDataRegistration(0, viewModelShowRefreshProgress);

                // read viewModel.showRefreshProgress.getValue()
                viewModelShowRefreshProgressGetValue = ViewDataBinding.safeUnbox(((viewModelShowRefreshProgress != null) ? (Boolean) viewModelShowRefreshProgress.getValue() : null));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model, null LiveData or null value all arrive here as false through
            // safeUnbox, so the indicator is turned off.
            BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, viewModelShowRefreshProgressGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.showRefreshProgress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

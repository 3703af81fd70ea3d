/*
 * Binds a fragment layout holding a swipe-refresh container and a RecyclerView to an
 * ISystemsViewModel, using the androidx data binding library. The constructor maps the views and
 * then calls invalidateAll, which marks everything dirty and requests a rebind. After that,
 * setViewModel and the LiveData change hook set bits in mDirtyFlags. executeBindings later takes
 * and clears those bits, re-reads showRefreshProgress from the view model and pushes it to the
 * swipe-refresh spinner through setRefreshing. The RecyclerView is found by id but receives no
 * bound values here.
 */
package com.welmevik.pro.databinding;

import com.welmevik.pro.R;

public final class FragmentSystemsListBindingImpl extends FragmentSystemsListBinding  {

    /**
     * Puts the RecyclerView in slot 2 of the bindings array, found by its id; slots 0 and 1 are
     * the root and the swipe-refresh layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.systemsRecyclerView, 2);
    }
    /**
     * Bit 0x1 means showRefreshProgress emitted, 0x2 means a new view model was set and 0x4 means
     * full invalidation. The starting value of -1 sets every bit until the constructor's
     * invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public FragmentSystemsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentSystemsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds the showRefreshProgress
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 4 rather than OR-ing is harmless, because any earlier bit also falls
                // inside the 0x7 mask that executeBindings tests.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 46 is the id this class pairs with the view model; any other id leaves variableSet
        // false.
        if (46 == variableId) {
            setViewModel((com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks bit 0x2 and notifies id 46 under the same id used in setVariable, then
            // schedules the pass that re-reads showRefreshProgress.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered through updateLiveDataRegistration(0,
                // ...) in executeBindings.
                return onChangeViewModelShowRefreshProgress((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowRefreshProgress(androidx.lifecycle.LiveData ViewModelShowRefreshProgress, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true tells the base class a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by another thread during this
            // pass stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelShowRefreshProgress = null;
        java.lang.Boolean viewModelShowRefreshProgressGetValue = false;
        com.welmevik.pro.representation.systems.viewmodel.ISystemsViewModel viewModel = mViewModel;

        // Example: setViewModel alone leaves 0x2, and 0x2 & 0x7 = 2, so the LiveData is read
        // again. All three bits lead here.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showRefreshProgress
                    viewModelShowRefreshProgress = viewModel.getShowRefreshProgress();
                }
                // Re-registering on each pass moves the observer to the current view model's
                // LiveData; a null view model passes null and drops the old registration.
                updateLiveDataRegistration(0, viewModelShowRefreshProgress);


                // If the view model, its LiveData or its value is null, safeUnbox yields false and
                // the spinner is switched off.
                if (viewModelShowRefreshProgress != null) {
                    // read viewModel.showRefreshProgress.getValue()
                    viewModelShowRefreshProgressGetValue = (java.lang.Boolean) viewModelShowRefreshProgress.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setRefreshing(this.swipeRefreshLayout, androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRefreshProgressGetValue));
        }
    }
}

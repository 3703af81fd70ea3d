/*
 * Shows or hides the edit/delete screen's progress bar from the view model's progressBarVisibility
 * LiveData, holding that bar in mboundView1 rather than in a base-class field. setViewModel,
 * invalidateAll and the LiveData observer only set bits in mDirtyFlags under the lock and request
 * a rebind. executeBindings then takes and clears the bits, reads the current model's LiveData,
 * re-points the observer at it and applies VISIBLE or GONE.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

@SuppressWarnings("unchecked")
public final class FragmentSpGroupEditDeleteBindingImpl extends FragmentSpGroupEditDeleteBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 4. Slot 0 (root ScrollView) and slot 1 (progress bar) are located by
     * mapBindings without an id.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(R.id.selectGroupRecycler, 4);
    }
    /**
     * Taken from slot 1 in the constructor; executeBindings is the only code here that changes its
     * visibility.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView1;

    public FragmentSpGroupEditDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSpGroupEditDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves observed local field 0 for the progressBarVisibility LiveData; the casts must
        // match the layout's view types.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4, the full-refresh bit, which alone makes the
                // whole pass run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("TypeParameterUnusedInFormals")
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 46 is accepted; for any other id nothing is stored and false is returned.
        if (46 == variableId) {
            setViewModel((com.welmevik.pro.representation.servicepartnergroups.viewmodel.ISPGroupsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.welmevik.pro.representation.servicepartnergroups.viewmodel.ISPGroupsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; a true result from
                // here causes a rebind.
                return onChangeViewModelProgressBarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressBarVisibility, int fieldId) {
        // Any fieldId other than 0 leaves the flags alone and returns false.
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
            // The flags are copied and reset under one lock, so a change during the pass sets bits
            // for a later pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelProgressBarVisibilityGetValue = null;
        int viewModelProgressBarVisibilityViewVISIBLEViewGONE = 0;
        com.welmevik.pro.representation.servicepartnergroups.viewmodel.ISPGroupsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressBarVisibility = null;
        boolean viewModelProgressBarVisibilityViewModelProgressBarVisibilityGetValue = false;

        // 0x7 = 0x1 | 0x2 | 0x4, covering a LiveData change, a new model or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progressBarVisibility
                    viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                }
                // Also called with null, which drops an observer still attached to an earlier
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelProgressBarVisibility);


                // Example: true gives View.VISIBLE. If the model, the LiveData or its value is
                // null, the Boolean stays null, safeUnbox returns false and the bar becomes
                // View.GONE.
                if (viewModelProgressBarVisibility != null) {
                    // read viewModel.progressBarVisibility.getValue()
                    viewModelProgressBarVisibilityGetValue = viewModelProgressBarVisibility.getValue();
                }


                // read safeUnbox(viewModel.progressBarVisibility.getValue())
                viewModelProgressBarVisibilityViewModelProgressBarVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarVisibilityGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProgressBarVisibilityViewModelProgressBarVisibilityGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.progressBarVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelProgressBarVisibilityViewVISIBLEViewGONE = ((viewModelProgressBarVisibilityViewModelProgressBarVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelProgressBarVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressBarVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.progressBarVisibility.getValue() == false ? View.GONE
        flag 4 (0x10L): viewModel.progressBarVisibility.getValue() == true ? View.VISIBLE
    flag mapping end*/
}

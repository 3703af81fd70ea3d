/*
 * Keeps one progress bar's visibility in step with the view model's progressBarVisibility
 * LiveData. setViewModel, invalidateAll and the LiveData observer (through onFieldChange) only set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits, fetches the LiveData again, moves the observer onto it and sets VISIBLE or
 * GONE. The flag-mapping block at the end names each bit.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

@SuppressWarnings("unchecked")
public final class FragmentSendToGroupBindingImpl extends FragmentSendToGroupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array. Slot 0 (root ScrollView) and slot 1 (progress
     * bar) have no entry and are located by mapBindings without an id.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.groupsRecyclerView, 4);
        sViewsWithIds.put(R.id.nextButton, 5);
    }

    public FragmentSendToGroupBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 is the length of the bindings array, slots 0 to 5, and must exceed every index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSendToGroupBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 1 reserves one observed local field, slot 0, for the progressBarVisibility LiveData;
        // each cast must match the view type in the layout.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
        );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.progressBar2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because the full-refresh bit 0x4
                // alone already makes every step of executeBindings run.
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
        // 46 is the only id accepted; any other id stores nothing and returns false.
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
            // Bit 0x2 marks a new model, so the next pass fetches its LiveData again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressBarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressBarVisibility, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and triggers no rebind.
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
            // Reading and clearing in one locked step means changes that arrive during the pass
            // set bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelProgressBarVisibilityGetValue = null;
        int viewModelProgressBarVisibilityViewVISIBLEViewGONE = 0;
        com.welmevik.pro.representation.servicepartnergroups.viewmodel.ISPGroupsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressBarVisibility = null;
        boolean viewModelProgressBarVisibilityViewModelProgressBarVisibilityGetValue = false;

        // 0x7 is 0x1 | 0x2 | 0x4, so a LiveData change, a new model or a full refresh each
        // recompute visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progressBarVisibility
                    viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                }
                // Runs even with a null LiveData, so an observer left on a previous model's
                // LiveData is removed.
                updateLiveDataRegistration(0, viewModelProgressBarVisibility);


                // Example: a value of true gives View.VISIBLE. A null model, null LiveData or
                // unset value leaves the Boolean null, which safeUnbox turns into false, giving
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

            this.progressBar2.setVisibility(viewModelProgressBarVisibilityViewVISIBLEViewGONE);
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

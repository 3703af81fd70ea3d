/*
 * Binds the add-system screen: a progress bar follows the view model's progressBarVisibility
 * LiveData, and the search field gets its hint from a string resource. setViewModel, invalidateAll
 * and the LiveData observer only set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings takes and clears those bits, reads the current model's LiveData, moves the
 * observer onto it and applies VISIBLE or GONE. It sets the hint only when the full-refresh bit is
 * present.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

@SuppressWarnings("unchecked")
public final class FragmentSpGroupsAddSystemsBindingImpl extends FragmentSpGroupsAddSystemsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 3 to 6. Slot 0 (root), slot 1 (progress bar) and slot 2 (search layout) are
     * located by mapBindings without an id.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.topView, 4);
        sViewsWithIds.put(R.id.addSystemRecyclerView, 5);
        sViewsWithIds.put(R.id.systemInputEditText, 6);
    }
    /**
     * The progress bar from slot 1, held here rather than in a base-class field; only
     * executeBindings changes its visibility.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView1;

    public FragmentSpGroupsAddSystemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSpGroupsAddSystemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves observed local field 0 for the progressBarVisibility LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.searchSystemTextInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the full-refresh bit, which both the visibility step and the hint
                // step accept.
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
        // Only id 46 is accepted; other ids store nothing and return false.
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
            // Bit 0x2 makes the next pass fetch the new model's LiveData; it does not reapply the
            // hint.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; returning true
                // leads to a rebind.
                return onChangeViewModelProgressBarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgressBarVisibility, int fieldId) {
        // Only fieldId 0 marks bit 0x1; anything else returns false.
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
            // Copying and clearing in one locked step keeps a change made during the pass pending
            // for the next one.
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
                // Passing null unregisters any observer left on an earlier model's LiveData.
                updateLiveDataRegistration(0, viewModelProgressBarVisibility);


                // Example: true gives View.VISIBLE. A null model, LiveData or value leaves the
                // Boolean null, safeUnbox makes it false and the bar becomes View.GONE.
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
        // The hint does not depend on the model, so it is set only on a full refresh (0x4), such
        // as the one the constructor requests. setViewModel or a LiveData change alone leave it as
        // it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.searchSystemTextInput.setHint(this.searchSystemTextInput.getResources().getString(R.string.hint_search_system));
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

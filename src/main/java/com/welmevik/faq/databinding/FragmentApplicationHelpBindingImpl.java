/*
 * Keeps a progress bar's visibility in step with the view model's loaderVisibility LiveData.
 * Replacing the model or a change in the observed LiveData ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the flags, re-registers the current LiveData in
 * slot 0, and shows the bar only when its value is true. Bits: 0x1 LiveData value changed, 0x2
 * model replaced, 0x4 full invalidation.
 */
package com.welmevik.faq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.faq.viewmodel.IApplicationHelpViewModel;
import com.welmevik.pro.R;

public final class FragmentApplicationHelpBindingImpl extends FragmentApplicationHelpBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the RecyclerView at index 2 of the bindings array; the constructor reads index 0 as
        // the root layout and index 1 as the progress bar.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    public final ProgressBar mboundView1;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;

    public FragmentApplicationHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array: root, progress bar and RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentApplicationHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, the loaderVisibility LiveData in slot 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            );
        final ConstraintLayout constraintlayout0 = (ConstraintLayout) bindings[0];
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);

        constraintlayout0.setTag(null);
        setRootTag(root);
        // Queues the first pass so the progress bar is set even if no model is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since 0x4 alone matches the 0x7 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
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
        // 46 is the only id this binding accepts; any other id returns false and nothing is
        // stored.
        if (46 == variableId) {
            setViewModel((IApplicationHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable IApplicationHelpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag writes share this lock with the read-and-clear in executeBindings, so a bit set
            // in between is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; other slots report no change.
                return onChangeViewModelLoaderVisibility((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(MutableLiveData<Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the binding dirty.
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
            // Taking and clearing the flags together means a change flagged during this pass
            // triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IApplicationHelpViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelLoaderVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = false;
        int mboundView1VISIBLEVISIBLEGONE = 0;
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                // With no model the LiveData stays null, and registering null in slot 0 drops any
                // observer on a previous model's LiveData.
                updateLiveDataRegistration(0, viewModelLoaderVisibility);


                // read ViewModel.loaderVisibility.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelLoaderVisibility != null ? viewModelLoaderVisibility.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The result starts at 0, which is View.VISIBLE, and becomes GONE for false or for a
            // null value, which safeUnbox turns into false. Example: model null gives GONE; value
            // true leaves VISIBLE.
            if(!androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibilityGetValue) {
                    mboundView1VISIBLEVISIBLEGONE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(mboundView1VISIBLEVISIBLEGONE);
        }
    }
}

/*
 * Drives a ProgressBar's visibility on the app-settings screen from the view model's
 * loader-visibility LiveData: true shows it, while false or no value hides it with GONE.
 * setViewModel and onFieldChange OR bits into mDirtyFlags and ask for a rebind. executeBindings
 * then takes the mask, re-reads the value through the current model and applies the visibility.
 */
package com.welmevik.appsettings.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welmevik.appsettings.viewmodel.IAppSettingsViewModel;
import com.welmevik.pro.R;

@SuppressLint("RestrictedApi")
public final class FragmentAppSettingsBindingImpl extends FragmentAppSettingsBinding {

    /**
     * Slot 2 holds the RecyclerView, which has no binding expression. mapBindings fills slot 0 for
     * the root ConstraintLayout and slot 1 for the ProgressBar.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingsRecyclerView, 2);
    }

    /**
     * The loader indicator, the one view this binding updates; the abstract holder does not expose
     * it.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView1;
    public long mDirtyFlags = -1L;

    public FragmentAppSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentAppSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: the loader-visibility LiveData, case 0 of onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the 0x7 masks, so the first pass sets the ProgressBar's
            // visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 46 is applied; others return false.
        if (46 == variableId) {
            setViewModel((com.welmevik.appsettings.viewmodel.IAppSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable IAppSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 makes the next pass re-read loaderVisibility from the new model and move the
            // slot-0 observer to it. notifyPropertyChanged(46) informs listeners of this bindable
            // property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData registered in executeBindings, and a true return makes the base
        // class rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        // LiveData value changes arrive with fieldId 0.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a mid-pass change as new bits for another
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        boolean viewModelLoaderVisibilityGetValueBoolean = false;
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        com.welmevik.appsettings.viewmodel.IAppSettingsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x7 covers bits 0–2, so a changed value, a new model or a full invalidate all
            // re-read the loader state.
            if ((dirtyFlags & 0x7L) != 0) {
                // read: viewModel.getLoaderVisibility()
                viewModelLoaderVisibility = viewModel != null ? viewModel.getLoaderVisibility() : null;
                // Points slot 0's observer at this LiveData, or drops it when the model or its
                // LiveData is null.
                updateLiveDataRegistration(0, viewModelLoaderVisibility);


                if (viewModelLoaderVisibility != null) {
                    // read: viewModel.getLoaderVisibility().getValue()
                    viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing model or unset LiveData
                // hides the loader.
                viewModelLoaderVisibilityGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoaderVisibilityGetValueBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // For example, true yields View.VISIBLE, while false or null yields View.GONE,
                // which also removes the bar from layout.
                viewModelLoaderVisibilityViewVISIBLEViewGONE = ((viewModelLoaderVisibilityGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Any nonzero mask passes 0x7, so every pass re-applies the visibility.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.loaderVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.loaderVisibility ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.loaderVisibility ? View.VISIBLE : View.GONE
    flag mapping end*/
}

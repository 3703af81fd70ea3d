/*
 * Binds a smart-home screen: a root FrameLayout wraps a LinearLayout holding an included
 * schedule-header layout, a progress bar and a scheduleMenu RecyclerView. The view model's
 * loader-visibility LiveData drives the progress bar. A fixed header string from resources is
 * pushed into the child header binding only on a full refresh. Bits in mDirtyFlags are 0x1 for a
 * LiveData change, 0x2 for a new view model and 0x4 for a full refresh. The child binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class FragmentSmartHomeModeBindingImpl extends FragmentSmartHomeModeBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. setIncludes(1, …) says the view in slot 1, the LinearLayout, hosts
        // an item_schedule_header include whose binding goes in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_schedule_header"},
            new int[] {3},
            new int[] {R.layout.item_schedule_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // scheduleMenu takes slot 4; slot 0 is the root FrameLayout and slot 2 is the progress
        // bar.
        sViewsWithIds.put(R.id.scheduleMenu, 4);
    }
    // included header layout
    public final com.welmevik.scheduling.databinding.ItemScheduleHeaderBinding mboundView11;

    public FragmentSmartHomeModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSmartHomeModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, id 0, for the loader-visibility LiveData. The progress bar comes from
        // slot 2 and the RecyclerView from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.mboundView11 = (com.welmevik.scheduling.databinding.ItemScheduleHeaderBinding) bindings[3];
        // Registers the header binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that makes executeBindings write the header text, so a full
                // refresh is needed for the header to get it.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so its own views are rebound along with this binding's.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here as well, since this binding runs the
        // child's bindings.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unlike the other bindings here, this stores the field inline because the base type
        // declares no setViewModel.
        if (46 == variableId) {
            this.mViewModel = (com.welmevik.scheduling.smarthomemode.viewmodel.ISmartHomeModeViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child's LiveData observers follow the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        // LiveData changes report fieldId 0; only those set bit 0x1 and return true to trigger a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String headerText = null;
        com.welmevik.scheduling.smarthomemode.viewmodel.ISmartHomeModeViewModel viewModel = mViewModel;
        boolean viewModelLoaderVisibilityBooleanTrue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;

        // Any of the three input bits re-reads the view model. Example: after a LiveData change
        // the flags are 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                // Moves observer slot 0 to the current LiveData, or releases it when the view
                // model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelLoaderVisibility);

                if (viewModelLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                }

                // read safeUnbox(viewModel.loaderVisibility.getValue())
                viewModelLoaderVisibilityBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoaderVisibilityBooleanTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.loaderVisibility.getValue() ? View.VISIBLE : View.GONE
                viewModelLoaderVisibilityViewVISIBLEViewGONE = ((viewModelLoaderVisibilityBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The header text is a constant resource string, so it is loaded only on a full refresh
        // (0x4), not when the view model or its LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {
                // read @string/scheduling
                headerText = getRoot().getResources().getString(R.string.scheduling);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Written before executeBindingsOn below, so the header shows the new text in the same
            // pass.
            this.mboundView11.setHeaderText(headerText);
        }
        // Runs the child's pending bindings after this binding has pushed values into it.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

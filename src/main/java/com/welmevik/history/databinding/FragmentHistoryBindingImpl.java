/*
 * Binds the history screen to its view model. The visibility of the list, the progress bar and the
 * chart button follows two LiveData booleans, and a click on the chart button calls
 * onShowChartsClick. Setting the view model, or a change in either LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then recomputes only the views whose inputs
 * are flagged. The two LiveData are registered as local fields 0 and 1, and onFieldChange routes
 * their notices to the matching bit.
 */
package com.welmevik.history.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class FragmentHistoryBindingImpl extends FragmentHistoryBinding implements com.welmevik.history.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // infoTextView has an id but no expression, so it is found by id at slot 4. Slots 0 to 3
        // are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.infoTextView, 4);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar mboundView2;
    @Nullable
    public final com.welmevik.history.generated.callback.OnClickListener mCallback1;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are the root, the list, the progress bar, the chart button and the info
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching the two LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        this.historyRecyclerView.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.showChartButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welmevik.history.generated.callback.OnClickListener(this, 1);
        // Sets 0x8, so the first executeBindings reads both LiveData and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Example: after invalidateAll the flags are 0x8. Both 0x8 & 0xd and 0x8 & 0xe are
                // nonzero, so every branch of executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 46 is this binding's id for the view model variable. Any other id leaves state unchanged
        // and returns false.
        if (46 == variableId) {
            setViewModel((com.welmevik.history.IHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.welmevik.history.IHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new view model causes both LiveData to be read
            // and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the showChartVisibility LiveData and local field 1 is
                // isLoadingPresent, matching the indices passed to updateLiveDataRegistration.
                return onChangeViewModelShowChartVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoadingPresent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowChartVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowChartVisibility, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and returns true, so a rebind follows. Any other id changes
        // nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingPresent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoadingPresent, int fieldId) {
        // Same rule as above, but for bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.Boolean viewModelShowChartVisibilityAndroidxLifecycleMutableLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingPresent = null;
        int viewModelShowChartVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowChartVisibilityAndroidxLifecycleMutableLiveDataGetValueViewInt8Int0 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowChartVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingPresentAndroidxLifecycleMutableLiveDataGetValue = false;
        int boolean0Int0Int8 = 0;
        java.lang.Boolean viewModelIsLoadingPresentAndroidxLifecycleMutableLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowChartVisibilityAndroidxLifecycleMutableLiveDataGetValue = false;
        int viewModelIsLoadingPresentAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingPresentAndroidxLifecycleMutableLiveDataGetValueInt8Int0 = 0;
        // The view model is read once into a local, so both branches use the same instance even if
        // setViewModel runs during binding.
        com.welmevik.history.IHistoryViewModel viewModel = mViewModel;

        // 0xf covers all four input bits; when none are set, nothing in this block runs.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1: a full rebind, a new view model, or a showChartVisibility
            // change.
            if ((dirtyFlags & 0xdL) != 0) {


                    // read viewModel.showChartVisibility
                    viewModelShowChartVisibility = null;
                    if(viewModel != null) {
                        // read viewModel.showChartVisibility()
                        viewModelShowChartVisibility = viewModel.getShowChartVisibility();
                    }
                    // Registers the current LiveData as local field 0 in place of any earlier one.
                    // With no view model, null is registered.
                    updateLiveDataRegistration(0, viewModelShowChartVisibility);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showChartVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowChartVisibilityAndroidxLifecycleMutableLiveDataGetValue = false;
                    // read viewModel.showChartVisibility.getValue()
                    viewModelShowChartVisibilityAndroidxLifecycleMutableLiveDataGetValue = null;
                    if (viewModelShowChartVisibility != null) {
                        // read viewModel.showChartVisibility.getValue()
                        viewModelShowChartVisibilityAndroidxLifecycleMutableLiveDataGetValue = viewModelShowChartVisibility.getValue();
                    }

                    // safeUnbox turns null into false, so a missing view model or an unset value
                    // hides the button with GONE.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowChartVisibilityAndroidxLifecycleMutableLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowChartVisibilityAndroidxLifecycleMutableLiveDataGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowChartVisibilityAndroidxLifecycleMutableLiveDataGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showChartVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowChartVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowChartVisibilityAndroidxLifecycleMutableLiveDataGetValueViewInt8Int0 = androidxDatabindingViewDataBindingSafeUnboxViewModelShowChartVisibilityAndroidxLifecycleMutableLiveDataGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xe is 0x8|0x4|0x2: a full rebind, a new view model, or an isLoadingPresent change.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel.isLoadingPresent
                    viewModelIsLoadingPresent = null;
                    if(viewModel != null) {
                        // read viewModel.isLoadingPresent()
                        viewModelIsLoadingPresent = viewModel.isLoadingPresent();
                    }
                    updateLiveDataRegistration(1, viewModelIsLoadingPresent);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadingPresent.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingPresentAndroidxLifecycleMutableLiveDataGetValue = false;
                    // read viewModel.isLoadingPresent.getValue()
                    viewModelIsLoadingPresentAndroidxLifecycleMutableLiveDataGetValue = null;
                    if (viewModelIsLoadingPresent != null) {
                        // read viewModel.isLoadingPresent.getValue()
                        viewModelIsLoadingPresentAndroidxLifecycleMutableLiveDataGetValue = viewModelIsLoadingPresent.getValue();
                    }

                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingPresentAndroidxLifecycleMutableLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingPresentAndroidxLifecycleMutableLiveDataGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingPresentAndroidxLifecycleMutableLiveDataGetValue) {
                            dirtyFlags |= 0x200L;

                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;

                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadingPresent.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsLoadingPresentAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingPresentAndroidxLifecycleMutableLiveDataGetValueInt8Int0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingPresentAndroidxLifecycleMutableLiveDataGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadingPresent.getValue()) ? View.VISIBLE : View.GONE
                    boolean0Int0Int8 = (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingPresentAndroidxLifecycleMutableLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Example: when isLoadingPresent is true, the list is GONE and the progress bar VISIBLE.
        // When it is false or null, the list is VISIBLE and the progress bar GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.historyRecyclerView.setVisibility(viewModelIsLoadingPresentAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingPresentAndroidxLifecycleMutableLiveDataGetValueInt8Int0);
            this.mboundView2.setVisibility(boolean0Int0Int8);
        }
        // The click listener is attached only on a full rebind, because it reads mViewModel at
        // click time and does not depend on which view model is set.
        if ((dirtyFlags & 0x8L) != 0) {

            this.showChartButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.showChartButton.setVisibility(viewModelShowChartVisibilityAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowChartVisibilityAndroidxLifecycleMutableLiveDataGetValueViewInt8Int0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.welmevik.history.IHistoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onShowChartsClick();
        }
    }
}

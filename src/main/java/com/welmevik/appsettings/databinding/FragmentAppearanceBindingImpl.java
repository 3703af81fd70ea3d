/*
 * Shows or hides a ProgressBar on the appearance screen from the loader-visibility MutableLiveData
 * of an INotificationSystemsViewModel: true gives VISIBLE, while false or a missing value gives
 * GONE. A new model, a value change or a full invalidate each set a bit in mDirtyFlags and request
 * a rebind. executeBindings then clears the mask, re-reads the value and sets the bar's
 * visibility.
 */
package com.welmevik.appsettings.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welmevik.appsettings.profilesettings.notifications.viewmodel.INotificationSystemsViewModel;
import com.welmevik.pro.R;

@SuppressLint("RestrictedApi")
public final class FragmentAppearanceBindingImpl extends FragmentAppearanceBinding {

    /**
     * The RecyclerView has no binding expression and is placed in slot 2. The root
     * ConstraintLayout takes slot 0 and the ProgressBar slot 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appearanceRecyclerView, 2);
    }

    /**
     * The progress indicator that executeBindings shows or hides; the abstract holder exposes only
     * the RecyclerView.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView1;
    public long mDirtyFlags = -1L;

    public FragmentAppearanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentAppearanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, matching case 0 of onFieldChange.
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
            // The mask is set to bit 2 only, which the 0x7 tests accept, so the bar's visibility
            // is applied on the first pass.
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
        // Variable id 46 is the only one applied; any other returns false without touching state.
        if (46 == variableId) {
            setViewModel((com.welmevik.appsettings.profilesettings.notifications.viewmodel.INotificationSystemsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable INotificationSystemsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The next pass re-reads loaderVisibility from the new model and moves the slot-0
            // observer from the old LiveData to the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot matches the one used in updateLiveDataRegistration, and true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Only fieldId 0, the id LiveData changes carry, marks bit 0.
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
            // The copy and clear happen together under the lock so no change made during the pass
            // is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        boolean viewModelLoaderVisibilityGetValueBoolean = false;
        com.welmevik.appsettings.profilesettings.notifications.viewmodel.INotificationSystemsViewModel viewModel = mViewModel;
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x7 includes every bit this binding sets, so any pending change re-reads the loader
            // state.
            if ((dirtyFlags & 0x7L) != 0) {
                // read: viewModel.loaderVisibility
                viewModelLoaderVisibility = viewModel != null ? viewModel.getLoaderVisibility() : null;
                // Registers slot 0 on this LiveData, or unregisters it when the model or LiveData
                // is null.
                updateLiveDataRegistration(0, viewModelLoaderVisibility);


                if (viewModelLoaderVisibility != null) {
                    // read: viewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                }

                // A null Boolean becomes false, which hides the bar.
                viewModelLoaderVisibilityGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoaderVisibilityGetValueBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // Example: a value of true maps to View.VISIBLE; false or null maps to View.GONE.
                viewModelLoaderVisibilityViewVISIBLEViewGONE = ((viewModelLoaderVisibilityGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs on every nonzero mask, so the bar's visibility is reset on each pass.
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

/*
 * Binds the confirmation layout to an IProfileSettingsViewModel. It observes only the loader
 * visibility LiveData, to show or hide the progress bar, and sets the cancel button's text once.
 * setViewModel and LiveData changes OR bits into mDirtyFlags under the instance lock and request a
 * rebind; executeBindings copies and clears the bits, then applies them to the views. Bit 0x1
 * marks loader visibility, 0x2 the view model and 0x4 the static text.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class FragmentDeleteAccountLeaveSpConfirmationBindingImpl extends FragmentDeleteAccountLeaveSpConfirmationBinding  {

    /**
     * Title, heading, button layout and confirm button are looked up by id into slots 3 to 6; the
     * cancel button and progress bar come from binding tags into slots 1 and 2.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.headingText, 4);
        sViewsWithIds.put(R.id.buttonLayout, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
    }
    public long mDirtyFlags = -1L;

    public FragmentDeleteAccountLeaveSpConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentDeleteAccountLeaveSpConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, for the loader visibility LiveData registered as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only on the views mapped from tags, slots 0 to 2.
        this.cancelButton.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass writes the cancel text and also evaluates the loader,
        // since 0x4 is inside mask 0x7.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 46 reaches setViewModel; any other id returns false.
        if (46 == variableId) {
            setViewModel((com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7, so a new or null view model makes the next pass re-read
            // and re-register loader visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered LiveData; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        // Only a fieldId of 0 sets bit 0x1 and reports the change as handled.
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
            // Copying and clearing under the lock keeps bits set by concurrent changes for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoaderVisibilityGetValueInt3E8A8160PropertyGetValueInt0 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        com.welmevik.appsettings.profilesettings.viewmodel.IProfileSettingsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;
        int viewModelLoaderVisibilityViewGONEViewVISIBLE = 0;

        // Every dirty bit falls inside 0x7, so any pending change runs this branch, and the
        // identical inner test always passes here.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    // Keeps slot 0 on the current view model's LiveData, or null when no view
                    // model is set.
                    updateLiveDataRegistration(0, viewModelLoaderVisibility);


                    // A null LiveData or a null value leaves the Boolean null, and safeUnbox turns
                    // it into false.
                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.loaderVisibility.getValue())
                    viewModelLoaderVisibilityGetValueInt3E8A8160PropertyGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoaderVisibilityGetValueInt3E8A8160PropertyGetValueInt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read safeUnbox(viewModel.loaderVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoaderVisibilityViewGONEViewVISIBLE = ((viewModelLoaderVisibilityGetValueInt3E8A8160PropertyGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when invalidated: the cancel label comes from a string resource and a view
            // model change does not rewrite it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, cancelButton.getResources().getString(R.string.cancel));
        }
        // For example, loader visibility true shows the progress bar; false, null or no view model
        // gives View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelLoaderVisibilityViewGONEViewVISIBLE);
        }
    }
}

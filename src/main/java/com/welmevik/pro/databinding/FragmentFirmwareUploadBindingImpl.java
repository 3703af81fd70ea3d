/*
 * Binds a firmware upload screen to an IFirmwareUploadViewModel. progress is a Boolean LiveData
 * that shows or hides the ProgressBar, statusHeading and description fill the two texts, and
 * navigationButtonVisibility shows or hides the continue button. Bits 0x1, 0x2, 0x4 and 0x8 mark
 * those four sources, 0x10 the model and 0x20 a full invalidation. Change callbacks and
 * setViewModel set bits and request a rebind. executeBindings snapshots and clears them under the
 * lock, re-reads and re-registers only the affected sources, and then writes only the affected
 * views.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentFirmwareUploadBindingImpl extends FragmentFirmwareUploadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFirmwareUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root RelativeLayout, 1 the title, 2 the description, 3 the progress
        // bar and 4 the continue button. sViewsWithIds is null, so there is no id lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFirmwareUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed slots: 0 progress, 1 statusHeading, 2 description and 3
        // navigationButtonVisibility.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag on each mapped view, the root included.
        this.buttonContinue.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.textViewDescription.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with the invalidation bit 0x20 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in each of the masks 0x31, 0x32, 0x34 and 0x38, so this one bit makes
                // the next pass refresh all four bound view properties.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Set bits mean a change or invalidation that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 46 is handled, the same id setViewModel reports; other ids return false and
        // change nothing.
        if (46 == variableId) {
            setViewModel((com.welmevik.pro.representation.firmware.firmwareupload.viewmodel.IFirmwareUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welmevik.pro.representation.firmware.firmwareupload.viewmodel.IFirmwareUploadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 sits in all four per-source masks, so a new model, or null, causes every source
            // to be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers mirror the updateLiveDataRegistration calls in executeBindings. Slot 0
        // carries a Boolean progress here, unlike the Integer progress of the update screen.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusHeading((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNavigationButtonVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgress, int fieldId) {
        // The handlers react only to fieldId 0. Each sets its own source bit (0x1 progress, 0x2
        // statusHeading, 0x4 description, 0x8 navigationButtonVisibility) and returns true to
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusHeading(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusHeading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavigationButtonVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNavigationButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps any change that arrives mid-pass for a
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgress = null;
        boolean viewModelProgressGetValue = false;
        java.lang.String viewModelStatusHeadingGetValue = null;
        java.lang.String viewModelDescriptionGetValue = null;
        int progressBarVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNavigationButtonVisibility = null;
        int buttonContinueVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusHeading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
        com.welmevik.pro.representation.firmware.firmwareupload.viewmodel.IFirmwareUploadViewModel viewModel = mViewModel;
        boolean viewModelNavigationButtonVisibilityGetValue = false;

        // 0x3f covers all six input bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Progress block, run for 0x1, the model or an invalidation. True gives VISIBLE, while
            // false, a null value or no model gives GONE. For example, progress posting false sets
            // 0x1, so only the bar's visibility is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Registering again each time keeps slot 0 on the current model's LiveData, or on
                // none when there is no model.
                updateLiveDataRegistration(0, viewModelProgress);


                // read safeUnbox(viewModel.progress.getValue())
                viewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelProgressGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModelProgressGetValue ? View.VISIBLE : View.GONE
                progressBarVisibilityViewVISIBLEViewGONE = ((viewModelProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Title source (0x2); no model or no LiveData leaves the text null.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusHeading
                    viewModelStatusHeading = viewModel.getStatusHeading();
                }
                updateLiveDataRegistration(1, viewModelStatusHeading);


                if (viewModelStatusHeading != null) {
                    // read viewModel.statusHeading.getValue()
                    viewModelStatusHeadingGetValue = viewModelStatusHeading.getValue();
                }
            }
            // Description source (0x4) follows the same pattern; a missing source leaves the text
            // null.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                updateLiveDataRegistration(2, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
            }
            // The continue button is VISIBLE only when navigationButtonVisibility holds true;
            // false, null or no model gives GONE.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.navigationButtonVisibility
                    viewModelNavigationButtonVisibility = viewModel.getNavigationButtonVisibility();
                }
                updateLiveDataRegistration(3, viewModelNavigationButtonVisibility);


                // read safeUnbox(viewModel.navigationButtonVisibility.getValue())
                viewModelNavigationButtonVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNavigationButtonVisibility != null ? viewModelNavigationButtonVisibility.getValue() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelNavigationButtonVisibilityGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModelNavigationButtonVisibilityGetValue ? View.VISIBLE : View.GONE
                buttonContinueVisibilityViewVISIBLEViewGONE = ((viewModelNavigationButtonVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write below uses the same mask as its read block, so views whose inputs did not
        // change are not written.
        if ((dirtyFlags & 0x38L) != 0) {

            this.buttonContinue.setVisibility(buttonContinueVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.progressBar.setVisibility(progressBarVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDescription, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, viewModelStatusHeadingGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.statusHeading
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.navigationButtonVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModelNavigationButtonVisibilityGetValue ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModelNavigationButtonVisibilityGetValue ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModelProgressGetValue ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModelProgressGetValue ? View.VISIBLE : View.GONE
    flag mapping end*/
}

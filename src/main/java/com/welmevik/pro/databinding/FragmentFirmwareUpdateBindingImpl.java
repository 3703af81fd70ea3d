/*
 * Binds a firmware update screen to an IFirmwareIOStatusViewModel. The progress LiveData sets the
 * bar's progress, statusHeading and description fill the title and description texts, and
 * navigationButtonVisibility chooses between the continue and cancel buttons. Each of the four
 * LiveData sources owns one dirty bit, the view model owns 0x10 and invalidation owns 0x20. Change
 * callbacks and setViewModel set bits and request a rebind. executeBindings snapshots and clears
 * the bits under the lock, then re-reads and re-registers only the sources whose own bit, the
 * model bit or the invalidation bit is set, and updates only the matching views.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentFirmwareUpdateBindingImpl extends FragmentFirmwareUpdateBinding  {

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

    public FragmentFirmwareUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root RelativeLayout, 1 the title, 2 the description, 3 the progress
        // bar, 4 the continue button and 5 the cancel button. Because sViewsWithIds is null, no
        // view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFirmwareUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed slots: 0 progress, 1 statusHeading, 2 description and 3
        // navigationButtonVisibility, as used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Every mapped view, the root included, has its tag cleared.
        this.buttonCancel.setTag(null);
        this.buttonContinue.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.textViewDescription.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with the invalidation bit 0x20 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested in executeBindings (0x31, 0x32, 0x34 and 0x38). One
                // invalidation therefore refreshes all five bound view properties.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over since the last executeBindings means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 46 sets the view model, matching the id reported by setViewModel; other ids
        // return false with no effect.
        if (46 == variableId) {
            setViewModel((com.welmevik.pro.representation.firmware.viewmodel.IFirmwareIOStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welmevik.pro.representation.firmware.viewmodel.IFirmwareIOStatusViewModel ViewModel) {
        // 0x10 appears in all four per-source masks, so swapping the model re-reads and
        // re-registers all four LiveData sources on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is progress, 1
        // statusHeading, 2 description and 3 navigationButtonVisibility. Other slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusHeading((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNavigationButtonVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        // Each handler below reacts only to fieldId 0. It sets its own bit (progress 0x1,
        // statusHeading 0x2, description 0x4, navigationButtonVisibility 0x8) and returns true so
        // a rebind follows.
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
            // Taking and clearing the bits in one locked step means a change during this pass sets
            // a new bit and causes another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgress = null;
        int viewModelProgressGetValue = 0;
        java.lang.String viewModelStatusHeadingGetValue = null;
        java.lang.String viewModelDescriptionGetValue = null;
        int buttonCancelVisibilityViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNavigationButtonVisibility = null;
        com.welmevik.pro.representation.firmware.viewmodel.IFirmwareIOStatusViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatusHeading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
        boolean viewModelNavigationButtonVisibilityGetValue = false;
        int buttonContinueVisibilityViewVISIBLEViewGONE = 0;

        // 0x3f is the union of the six input bits; without any of them no source is read and no
        // view is written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, progress posting 40 sets 0x1. Only this block and the setProgress write
            // below run, and the texts and buttons keep their values.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Registering on every entry keeps slot 0 pointed at the current model's LiveData,
                // or at none when the model is null. A missing model, LiveData or value unboxes to
                // a progress of 0.
                updateLiveDataRegistration(0, viewModelProgress);


                // read safeUnbox(viewModel.progress.getValue())
                viewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.getValue() : null);
            }
            // Runs for statusHeading (0x2), a model change or an invalidation; a missing model or
            // LiveData leaves the title text null.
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
            // Same pattern for description with bit 0x4; a missing source leaves the description
            // text null.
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
            // Covers navigationButtonVisibility (0x8). True shows continue and hides cancel, while
            // false, a null value or no model shows cancel and hides continue, so each write makes
            // exactly one of the two visible.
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
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModelNavigationButtonVisibilityGetValue ? View.GONE : View.VISIBLE
                buttonCancelVisibilityViewGONEViewVISIBLE = ((viewModelNavigationButtonVisibilityGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModelNavigationButtonVisibilityGetValue ? View.VISIBLE : View.GONE
                buttonContinueVisibilityViewVISIBLEViewGONE = ((viewModelNavigationButtonVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Writes are grouped by the same masks as the reads, so each view is touched only when one
        // of its inputs changed or on a full refresh.
        if ((dirtyFlags & 0x38L) != 0) {

            this.buttonCancel.setVisibility(buttonCancelVisibilityViewGONEViewVISIBLE);
            this.buttonContinue.setVisibility(buttonContinueVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setProgress receives the unboxed value, which is 0 when the source or its value is
            // null.
            this.progressBar.setProgress(viewModelProgressGetValue);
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
        flag 8 (0x100L): viewModelNavigationButtonVisibilityGetValue ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModelNavigationButtonVisibilityGetValue ? View.GONE : View.VISIBLE
    flag mapping end*/
}

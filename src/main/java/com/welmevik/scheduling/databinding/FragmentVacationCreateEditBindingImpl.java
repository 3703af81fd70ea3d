/*
 * Binds the vacation create/edit screen: a ScrollView root around a ConstraintLayout holding an
 * included buttons row, a progress bar and a RecyclerView. isEditMode selects the negative button
 * text, loaderVisibility shows the progress bar, and the listener is forwarded to the buttons. A
 * fixed positive-button text is set only on a full refresh. Bits are 0x1 isEditMode, 0x2
 * loaderVisibility, 0x4 buttons child, 0x8 listener, 0x10 view model and 0x20 full refresh. Each
 * view write is guarded by a mask of just the bits that feed it.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class FragmentVacationCreateEditBindingImpl extends FragmentVacationCreateEditBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. Slot 1, the ConstraintLayout, hosts an item_buttons include whose binding
        // goes in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_buttons"},
            new int[] {3},
            new int[] {R.layout.item_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView takes slot 4; slot 0 is the ScrollView root and slot 2 the progress
        // bar.
        sViewsWithIds.put(R.id.vacationCreateEditRecyclerView, 4);
    }
    // views
    public final android.widget.ProgressBar mboundView2;

    public FragmentVacationCreateEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVacationCreateEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 isEditMode, 1 loaderVisibility, 2 the buttons child binding.
        super(bindingComponent, root, 3
            , (com.welmevik.scheduling.databinding.ItemButtonsBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Makes the buttons binding a child of this one.
        setContainedBinding(this.buttonsLayout);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask used by executeBindings, and it alone gates the
                // positive-button text.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so its views are rebound in the same pass.
        buttonsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child work counts as pending here because executeBindings runs the child.
        if (buttonsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the listener id and 46 the view model id; any other id returns false.
        if (23 == variableId) {
            setListener((com.welmevik.scheduling.schedulemode.utils.IButtonListener) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.welmevik.scheduling.schedulemode.vacation.viewmodel.IVacationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListener(@Nullable com.welmevik.scheduling.schedulemode.utils.IButtonListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 only passes the 0x28 mask, so a new listener is forwarded without re-reading
            // either LiveData (0x8 & 0x33 = 0).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable com.welmevik.scheduling.schedulemode.vacation.viewmodel.IVacationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in both 0x31 and 0x32, so both LiveData are fetched again from the new view
            // model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the buttons child observes LiveData on the same lifecycle.
        buttonsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeButtonsLayout((com.welmevik.scheduling.databinding.ItemButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditMode, int fieldId) {
        // LiveData changes report fieldId 0; only the edit-mode bit is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonsLayout(com.welmevik.scheduling.databinding.ItemButtonsBinding ButtonsLayout, int fieldId) {
        // Records a change reported by the buttons child in bit 0x4 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock, so a change during the pass sets bits for a later
            // rebind.
            mDirtyFlags = 0;
        }
        boolean viewModelIsEditModeBooleanTrue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditMode = null;
        com.welmevik.scheduling.schedulemode.utils.IButtonListener listener = mListener;
        java.lang.String viewModelIsEditModeRDeleteEventRCancel = null;
        int viewModelLoaderVisibilityViewVISIBLEViewGONE = 0;
        com.welmevik.scheduling.schedulemode.vacation.viewmodel.IVacationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoaderVisibility = null;
        java.lang.Boolean viewModelIsEditModeGetValue = null;
        boolean viewModelLoaderVisibilityBooleanTrue = false;
        java.lang.Boolean viewModelLoaderVisibilityGetValue = null;

        if ((dirtyFlags & 0x33L) != 0) {

            // Example: flags 0x2 (loader only) give 0x2 & 0x31 = 0, so the edit-mode text is not
            // reloaded.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEditMode
                        viewModelIsEditMode = viewModel.isEditMode();
                    }
                    // Moves observer slot 0 to the current isEditMode LiveData, or releases it
                    // when that is null.
                    updateLiveDataRegistration(0, viewModelIsEditMode);

                    if (viewModelIsEditMode != null) {
                        // read viewModel.isEditMode.getValue()
                        viewModelIsEditModeGetValue = viewModelIsEditMode.getValue();
                    }

                    // read safeUnbox(viewModel.isEditMode.getValue())
                    viewModelIsEditModeBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditModeGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsEditModeBooleanTrue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.isEditMode.getValue() ? @string/delete_event : @string/cancel
                    viewModelIsEditModeRDeleteEventRCancel = getRoot().getResources().getString((viewModelIsEditModeBooleanTrue) ? (R.string.delete_event) : (R.string.cancel));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderVisibility
                        viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                    }
                    // Moves observer slot 1 to the current loader LiveData.
                    updateLiveDataRegistration(1, viewModelLoaderVisibility);

                    if (viewModelLoaderVisibility != null) {
                        // read viewModel.loaderVisibility.getValue()
                        viewModelLoaderVisibilityGetValue = viewModelLoaderVisibility.getValue();
                    }

                    // read safeUnbox(viewModel.loaderVisibility.getValue())
                    viewModelLoaderVisibilityBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelLoaderVisibilityBooleanTrue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.loaderVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoaderVisibilityViewVISIBLEViewGONE = ((viewModelLoaderVisibilityBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x28 means a new listener or a full refresh; a null listener is passed through as it is.
        if ((dirtyFlags & 0x28L) != 0) {
            this.buttonsLayout.setListener(listener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Guarded by the same 0x31 mask that computed the text, so a null local is never
            // written here.
            this.buttonsLayout.setNegativeButtonText(viewModelIsEditModeRDeleteEventRCancel);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // A constant string, loaded only on a full refresh.
            this.buttonsLayout.setPositiveButtonText(getRoot().getResources().getString(R.string.sign_up_button_next));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // true gives VISIBLE; false or missing gives GONE.
            this.mboundView2.setVisibility(viewModelLoaderVisibilityViewVISIBLEViewGONE);
        }
        // Runs the child's bindings after its listener and texts were set above, so the buttons
        // update in this pass.
        executeBindingsOn(buttonsLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the authorization toolbar's title, its visibility and the environment label in step with
 * three LiveData values of an IAuthorizationViewModel. Setting the view model, or a change in one
 * of the observed LiveData, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits, re-reads only the affected values, moves its observers to the
 * current LiveData and writes the results to the views. Bit 0x1 is the title, 0x2 visibility, 0x4
 * envType, 0x8 the view model itself and 0x10 a full invalidation.
 */
package com.welmevik.authorization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

@SuppressWarnings("unchecked")
public final class ActivityAuthorizationBindingImpl extends ActivityAuthorizationBinding  {

    /**
     * Gives id-bearing views that have no binding expression fixed slots 4 and 5 in the bindings
     * array; the tagged root and bound views fill slots 0 to 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigateBackButton, 4);
        sViewsWithIds.put(R.id.toolBarLogo, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAuthorizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 through 5 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityAuthorizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 matches the LiveData registration ids 0 to 2 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // Bound views carry layout tags that are used only to find them, and these tags are
        // cleared once the views are captured.
        this.envTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with 0x10, which every
                // update mask includes, so the next pass refreshes all three views.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 46 is recognised; any other id returns false and changes nothing.
        if (46 == variableId) {
            setViewModel((com.welmevik.authorization.viewmodel.IAuthorizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welmevik.authorization.viewmodel.IAuthorizationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three update masks, so a new view model, or null, forces
            // every value to be re-read and every observer to move to the new LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the id given to updateLiveDataRegistration: 0 is the title, 1
                // visibility and 2 envType; any other id reports no change.
                return onChangeViewModelToolBarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelToolbarVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEnvType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolBarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolBarTitle, int fieldId) {
        // Only fieldId 0, the LiveData's value, counts; true reports the change so a rebind
        // follows, while any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelToolbarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnvType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEnvType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelToolBarTitleGetValue = null;
        com.welmevik.authorization.viewmodel.IAuthorizationViewModel viewModel = mViewModel;
        int viewModelToolbarVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelToolbarVisibility = null;
        java.lang.Boolean viewModelToolbarVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolBarTitle = null;
        int viewModelEnvTypeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelEnvType = null;
        boolean viewModelToolbarVisibilityViewModelToolbarVisibilityGetValue = false;
        java.lang.Integer viewModelEnvTypeGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Each block's mask is its own bit plus 0x8 and 0x10: 0x19 for the title here, 0x1a
            // for visibility and 0x1c for envType below.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolBarTitle
                        viewModelToolBarTitle = viewModel.getToolBarTitle();
                    }
                    // Registering under id 0 moves observation to the current title LiveData; when
                    // there is no view model, null is registered and the old observer is dropped.
                    updateLiveDataRegistration(0, viewModelToolBarTitle);


                    if (viewModelToolBarTitle != null) {
                        // read viewModel.toolBarTitle.getValue()
                        viewModelToolBarTitleGetValue = viewModelToolBarTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarVisibility
                        viewModelToolbarVisibility = viewModel.getToolbarVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelToolbarVisibility);


                    // If the LiveData or its value is null, safeUnbox below yields false and the
                    // toolbar is set to GONE; true gives VISIBLE.
                    if (viewModelToolbarVisibility != null) {
                        // read viewModel.toolbarVisibility.getValue()
                        viewModelToolbarVisibilityGetValue = viewModelToolbarVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.toolbarVisibility.getValue())
                    viewModelToolbarVisibilityViewModelToolbarVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelToolbarVisibilityGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelToolbarVisibilityViewModelToolbarVisibilityGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read ViewModel.toolbarVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelToolbarVisibilityViewVISIBLEViewGONE = ((viewModelToolbarVisibilityViewModelToolbarVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.envType
                        viewModelEnvType = viewModel.getEnvType();
                    }
                    updateLiveDataRegistration(2, viewModelEnvType);


                    // A null LiveData or null value unboxes to 0, and that int is what
                    // setEnvTypeVisibility receives with envTextView.
                    if (viewModelEnvType != null) {
                        // read viewModel.envType.getValue()
                        viewModelEnvTypeGetValue = viewModelEnvType.getValue();
                    }


                    // read safeUnbox(ViewModel.envType.getValue())
                    viewModelEnvTypeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnvTypeGetValue);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setEnvTypeVisibility(this.envTextView, viewModelEnvTypeUnbox);
        }
        // Views are written only for values whose bits were set, so for example a lone visibility
        // change (0x2) leaves the title text untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelToolBarTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.toolBar.setVisibility(viewModelToolbarVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toolBarTitle
        flag 1 (0x2L): viewModel.toolbarVisibility
        flag 2 (0x4L): viewModel.envType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.toolbarVisibility.getValue()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.toolbarVisibility.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}

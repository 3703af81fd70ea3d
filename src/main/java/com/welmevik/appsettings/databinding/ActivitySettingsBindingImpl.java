/*
 * Pushes three LiveData values from IAppSettingsViewModel into views: the toolbar title into
 * titleTextView, the nav-visibility integer onto navigateBackButton and the environment type onto
 * envTextView. setViewModel and the onChange handlers OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes the mask, re-reads only the LiveData whose bits are set,
 * moves its observers to the current LiveData instances and updates the matching views.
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
public final class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    /**
     * Gives views without binding expressions their slot in the bindings array: the toolbar goes
     * to 4 and the logo to 5, while mapBindings fills slots 0–3 for the bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.appSettingsToolBarLogo, 5);
    }

    /**
     * Starts with every bit set, so pending work is reported even before the constructor's
     * invalidateAll narrows the mask to bit 4.
     */
    public long mDirtyFlags = -1L;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns six slots, in the index order the cast list
        // in the private constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots, matching cases 0–2 of onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        // Tags used to locate the views are cleared once they are mapped. setRootTag links the
        // root back to this binding, and invalidateAll schedules the first full pass.
        this.activityMainLayout.setTag(null);
        this.envTextView.setTag(null);
        this.navigateBackButton.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than ORed: bit 4 alone passes the 0x19, 0x1a and 0x1c
            // tests in executeBindings, so all three views are filled on the next pass.
            mDirtyFlags = 0x10L;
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
        // Only variable id 46 is applied; any other id returns false, so the caller knows this
        // binding ignored it.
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
            // Bit 3 lies inside every mask in executeBindings. A new model therefore re-reads all
            // three LiveData and moves each observer slot to the new instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 title, 1 nav visibility,
        // 2 env type. A true return makes the base class request a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelToolbarNavVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelEnvType((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        // LiveData changes arrive with fieldId 0. Only then is bit 0 marked, so just the title
        // branch re-runs.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelToolbarNavVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelToolbarNavVisibility, int fieldId) {
        // Bit 1 selects only the nav-visibility read and the back-button update.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnvType(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelEnvType, int fieldId) {
        // Bit 2 selects only the env-type read and the envTextView update.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelToolbarTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitle1 = null;
        java.lang.Integer viewModelToolbarNavVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelEnvType = null;
        java.lang.Integer viewModelEnvTypeValue = null;
        com.welmevik.appsettings.viewmodel.IAppSettingsViewModel viewModel = mViewModel;
        int viewModelEnvTypeIntVi = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelToolbarNavVisibility1 = null;

        // Every defined bit lies within 0x1f, so this gate passes whenever anything is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4: a title change, a new model or a full invalidate. For
            // example, after setViewModel only 0x8 is set, and 0x8 & 0x19 = 0x8, so the title is
            // re-read.
            if ((dirtyFlags & 0x19L) != 0) {
                // read: viewModel.getToolbarTitle()
                viewModelToolbarTitle1 = viewModel != null ? viewModel.getToolbarTitle() : null;
                // Moves slot 0's observer from any previous LiveData to this one; passing null
                // just removes it.
                updateLiveDataRegistration(0, viewModelToolbarTitle1);


                if (viewModelToolbarTitle1 != null) {
                    // read: viewModel.getToolbarTitle().getValue()
                    viewModelToolbarTitle = viewModelToolbarTitle1.getValue();
                }
            }
            // 0x1a is bits 1, 3 and 4. A title-only change (0x1) skips this read.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read: viewModel.getToolbarNavVisibility()
                viewModelToolbarNavVisibility1 = viewModel != null ? viewModel.getToolbarNavVisibility() : null;
                updateLiveDataRegistration(1, viewModelToolbarNavVisibility1);


                if (viewModelToolbarNavVisibility1 != null) {
                    // read: viewModel.getToolbarNavVisibility().getValue()
                    viewModelToolbarNavVisibility = viewModelToolbarNavVisibility1.getValue();
                }
            }
            // 0x1c is bits 2, 3 and 4, which gate the environment type.
            if ((dirtyFlags & 0x1cL) != 0) {
                // read: viewModel.getEnvType()
                viewModelEnvType = viewModel != null ? viewModel.getEnvType() : null;
                updateLiveDataRegistration(2, viewModelEnvType);


                if (viewModelEnvType != null) {
                    // read: viewModel.getEnvType().getValue()
                    viewModelEnvTypeValue = viewModelEnvType.getValue();
                }
                // safeUnbox turns a null value into 0, whether the model, the LiveData or its
                // value is missing.
                viewModelEnvTypeIntVi = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnvTypeValue);
            }
        }
        // View updates use the same masks as the reads, so a view is touched only when its value
        // was recomputed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.welmevik.core.utils.ui.BindingAdaptersKt.setEnvTypeVisibility(this.envTextView, viewModelEnvTypeIntVi);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The Integer goes through unboxed, so it may be null when no model or value is
            // present.
            com.welmevik.core.utils.ui.BindingAdaptersKt.setToolbarBackIcon(this.navigateBackButton, viewModelToolbarNavVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null title is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelToolbarTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.toolbarTitle
        flag 1 (0x2L): viewModel.toolbarNavVisibility
        flag 2 (0x4L): viewModel.envType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

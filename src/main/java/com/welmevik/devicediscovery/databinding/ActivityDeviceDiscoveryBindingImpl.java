/*
 * Keeps the activity's title text in step with the view model's toolbar title LiveData. Three
 * things set a bit in mDirtyFlags and request a rebind: setViewModel sets 0x2, a LiveData change
 * reported through onFieldChange sets 0x1, and invalidateAll sets 0x4. executeBindings later takes
 * and clears those bits under the object lock. It then re-registers the LiveData observer and
 * writes the LiveData's current value into titleTextView.
 */
package com.welmevik.devicediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.welmevik.devicediscovery.viewmodel.IDeviceDiscoveryViewModel;
import com.welmevik.pro.R;

public final class ActivityDeviceDiscoveryBindingImpl extends ActivityDeviceDiscoveryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4 before
     * any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.navigateBackButton, 3);
        sViewsWithIds.put(R.id.navHostFragment, 4);
    }

    public ActivityDeviceDiscoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityDeviceDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[4], (ImageView) bindings[3], (TextView) bindings[1], (Toolbar) bindings[2]);
        this.activityMainLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits collapse into the full-refresh
            // bit, which the 0x7 mask in executeBindings still covers.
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
        // 46 is the same id that setViewModel passes to notifyPropertyChanged; any other id leaves
        // the binding untouched and returns false.
        if (46 == variableId) {
            setViewModel((IDeviceDiscoveryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable IDeviceDiscoveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty. Returning true lets the base class schedule a
        // rebind, while any other id changes nothing.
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
            // Reading and zeroing the flags together means a change that lands during this pass
            // sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitle = null;
        java.lang.String viewModelToolbarTitleGetValue = null;
        com.welmevik.devicediscovery.viewmodel.IDeviceDiscoveryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.toolbarTitle
                viewModelToolbarTitle = viewModel.getToolbarTitle();
            }
            // Registering null, when there is no view model or no title LiveData, drops the old
            // observer in slot 0, so a replaced model stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelToolbarTitle);


            if (viewModelToolbarTitle != null) {
                // read viewModel.toolbarTitle.getValue()
                viewModelToolbarTitleGetValue = viewModelToolbarTitle.getValue();
            }
        }
        // Example: setViewModel alone leaves dirtyFlags at 0x2, and 0x2 & 0x7 is non-zero, so the
        // title is reread and written. A null model or null value sets the text to null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, viewModelToolbarTitleGetValue);
        }
    }

}

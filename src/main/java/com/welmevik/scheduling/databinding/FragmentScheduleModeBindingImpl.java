/*
 * Shows or hides the progress bar from a LiveData<Boolean> that the view model exposes through
 * getProgressVisibility. setVariable with id 46 stores the view model and marks bit 0x2.
 * executeBindings then reads the LiveData again, moves the observation in local field slot 0 onto
 * it, and maps its value to VISIBLE or GONE. When that LiveData emits, onFieldChange marks bit
 * 0x1, so the next pass recomputes visibility without the view model being set again; bit 0x4 is
 * the full-rebind bit from invalidateAll.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel;

public final class FragmentScheduleModeBindingImpl extends FragmentScheduleModeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is found by id; slot 0 is the root FrameLayout and slot 1 the progress bar, three
        // slots in all.
        sViewsWithIds.put(R.id.scheduleModeMenu, 2);
    }

    public FragmentScheduleModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentScheduleModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; it is used by the progress LiveData registration.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Clears the layout tag on the progress bar as well as on the root.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so the next pass reads the view model and sets the
            // bar's visibility.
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
        // The view model is stored directly here; any other id returns false.
        if (46 == variableId) {
            this.mViewModel = (IScheduleModeViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(46);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProgressVisibility((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisibility(MutableLiveData<Boolean> ViewModelProgressVisibility, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and no rebind is requested.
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
            // The snapshot and the clear share one lock, so a change that arrives mid-pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IScheduleModeViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelProgressVisibilityValue = null;
        int viewModelProgressVisibilityViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelProgressVisibility = null;
        boolean viewModelProgressVisibilityValueBoolean = false;

        // A LiveData change (0x1), a new view model (0x2) and a full rebind (0x4) all take the
        // same path.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.getProgressVisibility()
                viewModelProgressVisibility = viewModel.getProgressVisibility();
            }
            // Also runs when the LiveData is null, which drops the observation of an earlier view
            // model's LiveData; with a non-null one, observation starts on it.
            updateLiveDataRegistration(0, viewModelProgressVisibility);


            if (viewModelProgressVisibility != null) {
                // read viewModel.getProgressVisibility().getValue()
                viewModelProgressVisibilityValue = viewModelProgressVisibility.getValue();
            }
            // read safeUnbox(viewModel.getProgressVisibility().getValue())
            viewModelProgressVisibilityValueBoolean = ViewDataBinding.safeUnbox(viewModelProgressVisibilityValue);
            // 0x10 records that the bar is shown and 0x8 that it is hidden.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelProgressVisibilityValueBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read safeUnbox(viewModel.getProgressVisibility().getValue()) ? View.VISIBLE : View.GONE
            viewModelProgressVisibilityViewVISIBLEViewGONE = ((viewModelProgressVisibilityValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a LiveData holding true gives VISIBLE; false, a null value, a null LiveData or
        // a null view model all give GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(viewModelProgressVisibilityViewVISIBLEViewGONE);
        }
    }
    /**
     * Initialized before the constructor body runs, so invalidateAll there narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

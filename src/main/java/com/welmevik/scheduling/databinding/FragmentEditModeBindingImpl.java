/*
 * Binds the edit-mode screen, where the only bound value is the progress bar's visibility, read
 * from a Boolean LiveData on the view model. Bit 1 of the dirty mask marks a change in that
 * observed LiveData, bit 2 a new view model and bit 4 a full invalidation. Each pass takes and
 * clears the mask under the lock and re-registers the LiveData in local slot 0, so later changes
 * come back through onFieldChange. It then sets the bar to visible or gone.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel;

public final class FragmentEditModeBindingImpl extends FragmentEditModeBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        FragmentEditModeBindingImpl.sViewsWithIds.put(R.id.linearLayout, 2);
        FragmentEditModeBindingImpl.sViewsWithIds.put(R.id.txvEditModeTitle, 3);
        FragmentEditModeBindingImpl.sViewsWithIds.put(R.id.add_layout, 4);
        FragmentEditModeBindingImpl.sViewsWithIds.put(R.id.addButton, 5);
        FragmentEditModeBindingImpl.sViewsWithIds.put(R.id.scheduleModeMenu, 6);
    }

    public FragmentEditModeBindingImpl(DataBindingComponent component, View view) {
        // Seven slots: the root at 0, the tagged progress bar at 1 and the five mapped views at 2
        // to 6.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, (ViewDataBinding.IncludedLayouts)null, FragmentEditModeBindingImpl.sViewsWithIds));
    }

    private FragmentEditModeBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (TextView)bindings[5], (RelativeLayout)bindings[4], (LinearLayout)bindings[2], (ProgressBar)bindings[1], (RecyclerView)bindings[6], (TextView)bindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final IScheduleModeViewModel viewModel = this.mViewModel;
        int visibility = 0;
        // Any of the three bits means the LiveData may have been swapped or changed, so each of
        // them triggers a fresh read.
        final long viewModelFlags = dirtyFlags & 0x7L;
        if (viewModelFlags != 0L) {
            LiveData progressVisibility;
            if (viewModel != null) {
                progressVisibility = viewModel.getProgressVisibility();
            }
            else {
                progressVisibility = null;
            }
            // Registering with null drops the old observer when the view model or its LiveData is
            // gone.
            this.updateLiveDataRegistration(0, (LiveData)progressVisibility);
            Boolean value = null;
            if (progressVisibility != null) {
                value = (Boolean)progressVisibility.getValue();
            }
            // A missing view model, a null LiveData or a null value all unbox to false.
            final boolean safeUnbox = ViewDataBinding.safeUnbox(value);
            if (viewModelFlags != 0L) {
                dirtyFlags |= safeUnbox ? 0x10L : 0x8L;
            }
            if (!safeUnbox) {
                // 8 is View.GONE, and a true value leaves 0, View.VISIBLE. For example, a null
                // value gives false and hides the bar.
                visibility = 8;
            }
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            this.progressBar.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing, so the full pass replaces any earlier bits.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldChangeFlags) {
        boolean invalidateAll = false;
        if (localFieldId != 0) {
            return false;
        }
        final MutableLiveData liveData = (MutableLiveData) o;
        // A change flag of 0 sets bit 1, so the next pass re-reads the LiveData value; other slots
        // or flags return false.
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                invalidateAll = true;
            }
        }
        return invalidateAll;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 46 is the view model's id, matching the property notified in setViewModel.
        if (46 == n) {
            this.setViewModel((IScheduleModeViewModel)o);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final IScheduleModeViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }
}

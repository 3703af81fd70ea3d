/*
 * Binds the registered-products header layout: it looks up the root, a tagged text view and the
 * heading view once, then records what changed in a bit mask and applies it on the next binding
 * pass. Bit 1 marks a change in the observed LiveData slot, bit 2 a new view model and bit 4 a
 * full invalidation. Setters and change callbacks only set bits and ask for a rebind.
 * executeBindings swaps the mask out under the lock and acts on it.
 */
package com.welmevik.productregistration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.welmevik.scheduling.R;
import com.welmevik.productregistration.registerlist.viewmodel.IRegisterListViewModel;

public final class ItemRegisteredProductsHeaderBindingImpl extends ItemRegisteredProductsHeaderBinding {
    /**
     * Maps the heading's view id to slot 2 of the bindings array; slot 0 is the root and slot 1
     * the tagged text view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 in the constructor and is replaced by 4 in invalidateAll; it is read and
     * cleared only under this object's lock.
     */
    public long mDirtyFlags;
    public final TextView mboundView1;

    static {
        sViewsWithIds.put(R.id.textViewHeading, 2);
    }

    public ItemRegisteredProductsHeaderBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray) ItemRegisteredProductsHeaderBindingImpl.sViewsWithIds));
    }

    private ItemRegisteredProductsHeaderBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(view);
        // Replaces the -1 start value with 4, so the first pass sees 4 & 7 != 0 and shows the text
        // view.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the mask in one locked block means bits set by another thread
            // during the pass wait for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Passing null clears whatever LiveData is registered in local field slot 0.
            this.updateLiveDataRegistration(0, (LiveData)null);
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= 8L;
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            // 0 is View.VISIBLE.
            this.mboundView1.setVisibility(0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier pending bits are folded into this full
            // rebind.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldChangeFlags) {
        boolean invalidateAll = false;
        switch (localFieldId) {
            case 0: {
                LiveData liveData = (LiveData)object;
                // Only a change flag of 0 marks the binding dirty; any other flag returns false.
                if (fieldChangeFlags != 0) break;
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    invalidateAll = true;
                }
                break;
            }
        }
        return invalidateAll;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 46 is the id this binding uses for the view model variable; any other id is reported as
        // not set.
        if (46 == variableId) {
            this.setViewModel((IRegisterListViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(IRegisterListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass take the branch guarded by mask 7.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }
}

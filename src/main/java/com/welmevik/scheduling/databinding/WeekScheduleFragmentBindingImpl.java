/*
 * Concrete binding for the week-schedule fragment layout. mapBindings locates the RecyclerView by
 * id, and the constructor passes it to the base type. With no variables or observed fields,
 * executeBindings only clears the dirty flags.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.R;

public final class WeekScheduleFragmentBindingImpl extends WeekScheduleFragmentBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.recyclerViewSchedule, 1);
    }

    public long mDirtyFlags;

    public WeekScheduleFragmentBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // 2 slots: the root ConstraintLayout at 0 and the RecyclerView at 1, matching the id map
        // above.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2,
                null,
                sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags  !=  0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags =  0x1;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object output, int bitNumber) {
        // localFieldCount is 0, so there is no observed field to react to.
        return false;
    }

    @Override
    public boolean setVariable(int index, final Object providerValue) {
        return true;
    }

    private WeekScheduleFragmentBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0,
                (RecyclerView) bindings[1]);
        // -1 marks the binding pending. invalidateAll narrows that to 0x1 and requests a rebind,
        // whose pass clears it.
        this.mDirtyFlags = -1L;

        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        super.setRootTag(rootView);
        invalidateAll();
    }

}

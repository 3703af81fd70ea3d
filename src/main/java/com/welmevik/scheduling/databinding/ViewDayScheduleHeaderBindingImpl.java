/*
 * Concrete binding for the day-schedule header, built from an array of root views. mapBindings
 * scans every one of them and collects the three id-mapped views for the base type. There are no
 * variables or observed fields, so executeBindings only clears the flags.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.schedule.view.CapitalizedTextView;

public final class ViewDayScheduleHeaderBindingImpl extends ViewDayScheduleHeaderBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.textViewAdd, 1);
        // Slots 1 to 3 must match the casts in the private constructor, where slot 3 is the day
        // name and slot 2 the more view.
        ViewDayScheduleHeaderBindingImpl.sViewsWithIds.put(R.id.textViewMore, 2);
        ViewDayScheduleHeaderBindingImpl.sViewsWithIds.put(R.id.textViewDayName, 3);
    }

    public long mDirtyFlags;

    public ViewDayScheduleHeaderBindingImpl(DataBindingComponent bindingComponent, View[] rootViews) {
        // 4 slots: the ConstraintLayout at 0 plus the three id-mapped views.
        this(bindingComponent, rootViews, ViewDataBinding.mapBindings(bindingComponent, rootViews, 4,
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
        return false;
    }

    @Override
    public boolean setVariable(int index, final Object providerValue) {
        return true;
    }

    private ViewDayScheduleHeaderBindingImpl(DataBindingComponent bindingComponent, View[] rootViews, Object[] bindings) {
        // The first root view serves as the binding's root, while setRootTag below tags every view
        // in the array.
        super(bindingComponent, rootViews[0], 0,
                (TextView) bindings[1],
                (CapitalizedTextView) bindings[3],
                (TextView) bindings[2]);
        // Stays pending until invalidateAll replaces -1 with 0x1 and requests the first pass.
        this.mDirtyFlags = -1L;

        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        super.setRootTag(rootViews);
        invalidateAll();
    }
}

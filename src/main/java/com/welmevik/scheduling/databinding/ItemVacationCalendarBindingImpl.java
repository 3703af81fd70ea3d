/*
 * Concrete binding for the vacation calendar row, used only to look up its views. mapBindings
 * finds the add text view and the calendar by id and hands them to the base type. There are no
 * variables or observed fields, so executeBindings just clears the dirty flags.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class ItemVacationCalendarBindingImpl extends ItemVacationCalendarBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.addTextView, 1);
        // Slots 1 and 2 here must match the array indexes cast in the private constructor; slot 0
        // is the root layout.
        ItemVacationCalendarBindingImpl.sViewsWithIds.put(R.id.calendarView, 2);
    }

    public long mDirtyFlags;

    public ItemVacationCalendarBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // 3 slots: the root plus the two id-mapped views.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3,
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

    private ItemVacationCalendarBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0,
                (TextView) bindings[1],
                (MaterialCalendarView) bindings[2]);
        // -1 keeps hasPendingBindings true until invalidateAll replaces it with 0x1 and requests
        // the first pass, which clears it.
        this.mDirtyFlags = -1L;

        final RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        super.setRootTag(rootView);
        invalidateAll();
    }

}

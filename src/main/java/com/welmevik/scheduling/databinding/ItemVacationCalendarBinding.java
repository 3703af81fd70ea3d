/*
 * Base binding type for the vacation calendar row. It exposes an add text view and a
 * MaterialCalendarView as fields and declares no bindable variables, so callers use it only to
 * reach those two views.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class ItemVacationCalendarBinding extends ViewDataBinding {

    public final TextView addTextView;
    public final MaterialCalendarView calendarView;

    public ItemVacationCalendarBinding(Object dataBindingComponent, final View root,
                                       final int localFieldCount, TextView addTextView, MaterialCalendarView calendarView) {
        super(dataBindingComponent, root, localFieldCount);
        this.addTextView = addTextView;
        this.calendarView = calendarView;
    }

}

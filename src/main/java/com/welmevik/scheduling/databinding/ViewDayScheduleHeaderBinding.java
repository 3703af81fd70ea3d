/*
 * Base binding type for a day-schedule header. It exposes three views as fields: an add text view,
 * the day-name CapitalizedTextView and a more text view. It declares no bindable variables, so
 * code using it reaches those views directly to fill them or attach listeners.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.schedule.view.CapitalizedTextView;

public abstract class ViewDayScheduleHeaderBinding extends ViewDataBinding {

    public final TextView textViewAdd;
    public final CapitalizedTextView textViewDayName;
    public final TextView textViewMore;

    public ViewDayScheduleHeaderBinding(Object dataBindingComponent, final View rootView,
                                        final int localFieldCount,
                                        final TextView textViewAdd,
                                        final CapitalizedTextView textViewDayName,
                                        final TextView textViewMore) {
        super(dataBindingComponent, rootView, localFieldCount);
        this.textViewAdd = textViewAdd;

        this.textViewDayName = textViewDayName;

        this.textViewMore = textViewMore;
    }

}

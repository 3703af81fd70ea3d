/*
 * Base binding type for the week-schedule fragment layout. It exposes only its schedule
 * RecyclerView as a field and declares no variables, so the fragment works with that list view
 * directly.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WeekScheduleFragmentBinding extends ViewDataBinding {

    public final RecyclerView recyclerViewSchedule;

    public WeekScheduleFragmentBinding(Object dataBindingComponent, final View rootView,
                                       final int localFieldCount,
                                       final RecyclerView recyclerViewSchedule) {
        super(dataBindingComponent, rootView, localFieldCount);
        this.recyclerViewSchedule = recyclerViewSchedule;
    }

}

/*
 * Abstract binding for a layout that wraps one DayScheduleView, exposed as schedule so callers can
 * reach it after inflation.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.schedule.view.DayScheduleView;

public abstract class ItemDayScheduleViewBinding extends ViewDataBinding {
	public final DayScheduleView schedule;

	public ItemDayScheduleViewBinding(
			Object bindingComponent,
			View root,
			int index,
			DayScheduleView schedule
	) {
		super(bindingComponent, root, index);
		this.schedule = schedule;
	}
}

/*
 * Binding for the day schedule layout with no variables. The DayScheduleView is found by id
 * through sViewsWithIds and handed to the superclass. The dirty flag only goes from 0x1, set by
 * invalidateAll, to zero in executeBindings, so hasPendingBindings is true only until the first
 * pass.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.schedule.view.DayScheduleView;

public final class ItemDayScheduleViewBindingImpl extends ItemDayScheduleViewBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Puts the schedule view in slot 1; slot 0 is the root ConstraintLayout.
		sViewsWithIds.put(R.id.schedule, 1);
	}

	public long mDirtyFlags = -1L;

	public ItemDayScheduleViewBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Two slots: the root and the schedule view.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private ItemDayScheduleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (DayScheduleView) bindings[1]
		);
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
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
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// Nothing is bound, so clearing the flag is the whole pass.
			mDirtyFlags = 0;
		}
	}
}

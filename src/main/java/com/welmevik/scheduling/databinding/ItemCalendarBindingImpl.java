/*
 * Shows or hides two layout sections of the calendar item from two Boolean flags and sets the hint
 * of the vacation name field. setIsNamedVacation sets bit 0x1 and setIsEnableVacation sets bit
 * 0x2, and each requests a rebind. executeBindings takes and clears the flags, unboxes each flag
 * with null read as false, and gives mboundView1 and mboundView3 View.VISIBLE for true and
 * View.GONE for false. Bit 0x4 comes from invalidateAll and forces both visibilities and the hint
 * to be applied.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.pro.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class ItemCalendarBindingImpl extends ItemCalendarBinding {

	/**
	 * Maps layout ids to slots 4 to 7 of the bindings array so that mapBindings can place views it
	 * finds by id. Slots 0 to 3 hold the views whose tags the constructor clears.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.vacationNameInputEditText, 4);
		sViewsWithIds.put(R.id.calendarView, 5);
		sViewsWithIds.put(R.id.vacationToggleLabel, 6);
		sViewsWithIds.put(R.id.vacationToggleButton, 7);
	}
	public final LinearLayout mboundView1;
	public final LinearLayout mboundView3;

	/**
	 * Bits are 0x1 named flag, 0x2 enable flag, and 0x4 full rebind, which is what invalidateAll
	 * sets.
	 */
	public long mDirtyFlags = -1L;

	public ItemCalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
		// The array has 8 slots, one for each index used by the constructor casts and
		// sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}

	private ItemCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (MaterialCalendarView) bindings[5]
				, (TextInputLayout) bindings[2]
				, (TextInputEditText) bindings[4]
				, (SwitchMaterial) bindings[7]
				, (TextView) bindings[6]
		);
		((LinearLayout) bindings[0]).setTag(null);
		mboundView1 = (LinearLayout) bindings[1];
		mboundView1.setTag(null);
		mboundView3 = (LinearLayout) bindings[3];
		mboundView3.setTag(null);
		this.vacationNameEditText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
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
		boolean variableSet = true;
		if (18 == variableId) {
			setIsNamedVacation((Boolean) variable);
		}
		else if (16 == variableId) {
			setIsEnableVacation((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		Boolean isNamedVacation = mIsNamedVacation;
		Boolean isEnableVacation = mIsEnableVacation;

		int androidxDatabindingViewDataBindingSafeUnboxIsNamedVacationViewGONEViewVISIBLE = 0;
		int androidxDatabindingViewDataBindingSafeUnboxIsEnableVacationViewGONEViewVISIBLE = 0;
		boolean androidxDatabindingViewDataBindingSafeUnboxIsNamedVacation = false;
		boolean androidxDatabindingViewDataBindingSafeUnboxIsEnableVacation = false;

		// 0x5 is 0x1 plus 0x4: the named flag changed or a full rebind is pending.
		if ((dirtyFlags & 0x5L) != 0) {
			// safeUnbox turns null into false, so setIsNamedVacation(null) hides mboundView1.
			androidxDatabindingViewDataBindingSafeUnboxIsNamedVacation = ViewDataBinding.safeUnbox(isNamedVacation);
			if ((dirtyFlags & 0x5L) != 0) {
				if (androidxDatabindingViewDataBindingSafeUnboxIsNamedVacation) {
					dirtyFlags |= 0x10L;
				}
				else {
					dirtyFlags |= 0x8L;
				}
			}
			// GONE takes the section out of the layout entirely, unlike INVISIBLE, which keeps its
			// space.
			androidxDatabindingViewDataBindingSafeUnboxIsNamedVacationViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsNamedVacation) ? (View.VISIBLE) : (View.GONE));
		}
		// 0x6 is 0x2 plus 0x4: the enable flag changed or a full rebind is pending.
		if ((dirtyFlags & 0x6L) != 0) {
			androidxDatabindingViewDataBindingSafeUnboxIsEnableVacation = ViewDataBinding.safeUnbox(isEnableVacation);
			if ((dirtyFlags & 0x6L) != 0) {
				if (androidxDatabindingViewDataBindingSafeUnboxIsEnableVacation) {
					dirtyFlags |= 0x40L;
				}
				else {
					dirtyFlags |= 0x20L;
				}
			}
			androidxDatabindingViewDataBindingSafeUnboxIsEnableVacationViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsEnableVacation) ? (View.VISIBLE) : (View.GONE));
		}
		// These masks match the computing blocks, so the default 0 (View.VISIBLE) is never applied
		// to a view whose flag was not evaluated.
		if ((dirtyFlags & 0x5L) != 0) {
			this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsNamedVacationViewGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsEnableVacationViewGONEViewVISIBLE);
		}
		// The hint depends on no variable, so only a full rebind applies it.
		if ((dirtyFlags & 0x4L) != 0) {
			// sets the hint of the vacation name field
			this.vacationNameEditText.setHint(this.vacationNameEditText.getResources().getString(R.string.vacation_title_hint));
		}
	}

	@Override
	public final void setIsNamedVacation(Boolean IsNamedVacation) {
		this.mIsNamedVacation = IsNamedVacation;
		// For example, after setIsEnableVacation(true) the flags are 0x2, so the next pass updates
		// mboundView3 only.
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}

	@Override
	public final void setIsEnableVacation(Boolean IsEnableVacation) {
		this.mIsEnableVacation = IsEnableVacation;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(16);
		super.requestRebind();
	}
}

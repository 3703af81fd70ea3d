/*
 * Binding for the week-format row with no variables. mapBindings locates the four views through
 * sViewsWithIds, and the root tag is cleared. The dirty flag is set to 0x1 by invalidateAll and
 * only zeroed by executeBindings, because there is nothing to apply.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;

public final class ItemChangeWeekFormatBindingImpl extends ItemChangeWeekFormatBinding {

	/**
	 * Places the arrow, the label and the two dividers in slots 1 to 4 of the bindings array; slot
	 * 0 is the root.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.imageButtonArrow, 1);
		sViewsWithIds.put(R.id.textViewWeekFormat, 2);
		sViewsWithIds.put(R.id.divider1, 3);
		sViewsWithIds.put(R.id.divider2, 4);
	}

	public long mDirtyFlags = -1L;

	public ItemChangeWeekFormatBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Five slots: the root plus the four views listed in sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private ItemChangeWeekFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (View) bindings[3]
				, (View) bindings[4]
				, (ImageButton) bindings[1]
				, (TextView) bindings[2]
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
			// Clearing the flag is the only work, and it makes hasPendingBindings report false
			// after the first pass.
			mDirtyFlags = 0;
		}
	}
}

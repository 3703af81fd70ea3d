/*
 * Shows the end time and its title from a TimeProps object in two text views and follows changes
 * inside that object. setProps registers the object as observed field 0, stores it and sets bit
 * 0x1. When the object reports a change, onFieldChange sends field 0 to onChangeProps, which sets
 * the same bit. executeBindings then re-reads getEndTime and getEndTimeTitle.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps;

public final class ItemEndTimeBindingImpl extends ItemEndTimeBinding {

	public final TextView mboundView1;

	/**
	 * Bits are 0x1 for props set or changed, and 0x2 for full rebind.
	 */
	public long mDirtyFlags = -1L;

	public ItemEndTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
	}

	private ItemEndTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 1 is the number of observed fields, and the props object is field 0.
		super(bindingComponent, root, 1
				, (TextView) bindings[2]
		);
		this.endTimeTextView.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		mboundView1 = (TextView) bindings[1];
		mboundView1.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2L;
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
		if (31 == variableId) {
			setProps((TimeProps) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0 exists, so any other id is reported as unchanged.
		if (localFieldId != 0) {
			return false;
		}
		return onChangeProps((TimeProps) object, fieldId);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		TimeProps props = mProps;
		// These stay null when props is null, so both text views are set to an empty text.
		String timePropsEndTime = null;
		String timePropsEndTimeTitle = null;

		if ((dirtyFlags & 0x3L) != 0) {
			if (props != null) {
				timePropsEndTime = props.getEndTime();
				timePropsEndTimeTitle = props.getEndTimeTitle();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.endTimeTextView, timePropsEndTime);
			TextViewBindingAdapter.setText(this.mboundView1, timePropsEndTimeTitle);
		}
	}

	@Override
	public final void setProps(TimeProps Props) {
		// Registering before storing moves the change listener from the previous props to the new
		// one, so the old object no longer marks this binding dirty.
		updateRegistration(0, Props);
		this.mProps = Props;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();
	}

	// Any change of the observed props (field id 0) marks the props bindings dirty
	private boolean onChangeProps(TimeProps Props, int fieldId) {
		// In data binding, fieldId 0 means all properties changed; other ids return false and
		// cause no rebind.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
}

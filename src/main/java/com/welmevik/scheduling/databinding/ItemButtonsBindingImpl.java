/*
 * Binds the texts and clicks of five buttons to variables. Each of the five text setters and
 * setListener stores its value, sets one bit in mDirtyFlags, notifies its property id and requests
 * a rebind. executeBindings later takes and clears the flags and re-applies only the texts whose
 * bits are set. Clicks go through five OnClickListener objects made once in the constructor with
 * ids 1 to 5, and each of them calls _internalCallbackOnClick. That method reads mListener when
 * the click happens, so a new listener takes effect without re-attaching anything.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.welmevik.scheduling.generated.callback.OnClickListener;
import com.welmevik.scheduling.schedulemode.utils.IButtonListener;

public final class ItemButtonsBindingImpl extends ItemButtonsBinding implements OnClickListener.Listener {

	/**
	 * Bits are 0x1 next text, 0x2 cancel text, 0x4 disable text, 0x8 positive text, 0x10 negative
	 * text, 0x20 listener, and 0x40 full rebind. Every write is under synchronized(this); the
	 * starting -1 is replaced by 0x40 when the constructor calls invalidateAll.
	 */
	public long mDirtyFlags = -1L;
	/**
	 * Each callback keeps this binding and the id that _internalCallbackOnClick switches on: 1
	 * next, 2 positive, 3 cancel, 4 disable, 5 cancel mode.
	 */
	public final OnClickListener mCallback5;
	public final OnClickListener mCallback3;
	public final OnClickListener mCallback4;
	public final OnClickListener mCallback1;
	public final OnClickListener mCallback2;

	public ItemButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings fills a 6-slot array, and the private constructor casts its slots by index,
		// so the slot order and the casts must agree.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
	}

	private ItemButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts follow the superclass parameter order; slot 0 is the root ConstraintLayout,
		// whose tag is cleared separately below.
		super(bindingComponent, root, 0
				, (MaterialButton) bindings[3]
				, (MaterialButton) bindings[5]
				, (MaterialButton) bindings[4]
				, (AppCompatButton) bindings[1]
				, (AppCompatButton) bindings[2]
		);
		this.cancelButton.setTag(null);
		this.cancelModeButton.setTag(null);
		this.disableButton.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.nextButton.setTag(null);
		this.positiveButton.setTag(null);
		setRootTag(root);
		// The callbacks are created before invalidateAll so that the first executeBindings has
		// non-null listeners to attach.
		mCallback5 = new OnClickListener(this, 5);
		mCallback3 = new OnClickListener(this, 3);
		mCallback4 = new OnClickListener(this, 4);
		mCallback1 = new OnClickListener(this, 1);
		mCallback2 = new OnClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 0x40 marks the click listeners for a full rebind
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero bit, including 0x40 right after construction, counts as pending work.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// An unknown id returns false so the caller can tell the variable was not applied; a value
		// of the wrong type throws ClassCastException at the cast.
		if (26 == variableId) {
			setNextButtonText((String) variable);
		}
		else if (6 == variableId) {
			setCancelButtonText((String) variable);
		}
		else if (9 == variableId) {
			setDisableButtonText((String) variable);
		}
		else if (29 == variableId) {
			setPositiveButtonText((String) variable);
		}
		else if (24 == variableId) {
			setNegativeButtonText((String) variable);
		}
		else if (23 == variableId) {
			setListener((IButtonListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setNextButtonText(String NextButtonText) {
		this.mNextButtonText = NextButtonText;
		// Setting the bit under the same lock that executeBindings uses to read and clear the
		// flags keeps a concurrent update from being lost.
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}

	@Override
	public final void setCancelButtonText(String CancelButtonText) {
		this.mCancelButtonText = CancelButtonText;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	public final void setDisableButtonText(String DisableButtonText) {
		this.mDisableButtonText = DisableButtonText;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public final void setPositiveButtonText(String PositiveButtonText) {
		this.mPositiveButtonText = PositiveButtonText;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(29);
		super.requestRebind();
	}

	@Override
	public final void setNegativeButtonText(String NegativeButtonText) {
		this.mNegativeButtonText = NegativeButtonText;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(24);
		super.requestRebind();
	}

	@Override
	public final void setListener(IButtonListener Listener) {
		this.mListener = Listener;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(23);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable objects are registered here, so no field change ever marks this binding
		// dirty.
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are copied and zeroed in one locked step, so a setter that runs during
			// binding sets its bit again and triggers another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String nextButtonText = mNextButtonText;
		String cancelButtonText = mCancelButtonText;
		String disableButtonText = mDisableButtonText;
		String positiveButtonText = mPositiveButtonText;
		String negativeButtonText = mNegativeButtonText;
		// The callback objects never change, so they are attached only on a full rebind.
		if ((dirtyFlags & 0x40L) != 0) {
			this.cancelButton.setOnClickListener(mCallback3);
			this.cancelModeButton.setOnClickListener(mCallback5);
			this.disableButton.setOnClickListener(mCallback4);
			this.nextButton.setOnClickListener(mCallback1);
			this.positiveButton.setOnClickListener(mCallback2);
		}
		// 0x50 is 0x40 plus 0x10, so cancelButton takes the negative text. For example,
		// setNegativeButtonText sets only 0x10, this test passes, and the other text tests fail.
		if ((dirtyFlags & 0x50L) != 0) {
			TextViewBindingAdapter.setText(this.cancelButton, negativeButtonText);
		}
		// 0x42 covers a full rebind or the cancel text, which is shown on cancelModeButton and not
		// on cancelButton.
		if ((dirtyFlags & 0x42L) != 0) {
			TextViewBindingAdapter.setText(this.cancelModeButton, cancelButtonText);
		}
		if ((dirtyFlags & 0x44L) != 0) {
			TextViewBindingAdapter.setText(this.disableButton, disableButtonText);
		}
		if ((dirtyFlags & 0x41L) != 0) {
			TextViewBindingAdapter.setText(this.nextButton, nextButtonText);
		}
		if ((dirtyFlags & 0x48L) != 0) {
			TextViewBindingAdapter.setText(this.positiveButton, positiveButtonText);
		}
	}

	// Dispatches a click from one of the buttons to the listener by callback id
	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		IButtonListener listener = mListener;
		// With no listener set, clicks are dropped; an id outside 1 to 5 also does nothing.
		if (listener == null) {
			return;
		}
		switch(sourceId) {
			case 1: {
				listener.onNextClick();
				break;
			}
			case 2: {
				listener.onPositiveClick();
				break;
			}
			case 3: {
				listener.onCancelClick();
				break;
			}
			case 4: {
				listener.onDisableClick();
				break;
			}
			case 5: {
				listener.onCancelButtonClick();
				break;
			}
		}
	}
}

/*
 * Abstract binding for a mode row that exposes the arrow, check and info image views and the mode
 * text view, with two bindable variables: an edit-mode flag and a ScheduleModeProps. Subclasses
 * implement setProps, and getProps returns the last props set, which may be null.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps;

public abstract class ItemModeEditBinding extends ViewDataBinding {
	@Bindable
	protected Boolean mIsInEditMode;
	@Bindable
	protected ScheduleModeProps mProps;
	public final ImageView imageButtonArrow;
	public final ImageView imageViewCheck;
	public final ImageView imageViewInfo;
	public final TextView modeTextView;

	public ItemModeEditBinding(
			Object bindingComponent,
			View root,
			int index,
			ImageView imageButtonArrow,
			ImageView imageViewCheck,
			ImageView imageViewInfo,
			TextView modeTextView
	) {
		// The index argument is the count of observed fields that ViewDataBinding tracks for this
		// binding.
		super(bindingComponent, root, index);
		this.imageButtonArrow = imageButtonArrow;
		this.imageViewCheck = imageViewCheck;
		this.imageViewInfo = imageViewInfo;
		this.modeTextView = modeTextView;
	}

	public abstract void setProps(ScheduleModeProps props);

  @Nullable
  public ScheduleModeProps getProps() {
    return mProps;
  }
}

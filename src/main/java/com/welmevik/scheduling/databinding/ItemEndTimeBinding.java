/*
 * Abstract binding for an end-time row that holds the TimeProps variable and the TextView for the
 * end time. A subclass implements setProps, and getProps returns the last props set, which may be
 * null.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps;

public abstract class ItemEndTimeBinding extends ViewDataBinding {
	@Bindable
	protected TimeProps mProps;
	public final TextView endTimeTextView;

	public ItemEndTimeBinding(
			Object bindingComponent,
			View root,
			int index,
			TextView endTimeTextView
	) {
		// The index argument is the count of observed fields; the subclass passes 1 for the props
		// object.
		super(bindingComponent, root, index);
		this.endTimeTextView = endTimeTextView;
	}

	public abstract void setProps(TimeProps props);

  @Nullable
  public TimeProps getProps() {
    return mProps;
  }
}

/*
 * Abstract binding for the week-format row; it receives the divider, arrow and text views but
 * stores none of them and has no bindable variables.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemChangeWeekFormatBinding extends ViewDataBinding {

	public ItemChangeWeekFormatBinding(
			Object bindingComponent,
			View root,
			int index,
			View divider1,
			View divider2,
			ImageButton imageButtonArrow,
			TextView textViewWeekFormat
	) {
		super(bindingComponent, root, index);
	}
}

/*
 * Declares the views of a schedule option row and keeps two of them in fields, the bottom divider
 * and the schedule text; it declares no bindable variables, so nothing here writes to those views.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemScheduleOptionBinding extends ViewDataBinding {
    public final View dividerBottom;
    public final android.widget.TextView scheduleTextView;

    public ItemScheduleOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerBottom, android.widget.ImageView imageViewBackArrow, android.widget.TextView scheduleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerBottom = dividerBottom;
        this.scheduleTextView = scheduleTextView;
    }
}

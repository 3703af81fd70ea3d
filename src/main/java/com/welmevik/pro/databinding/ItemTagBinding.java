/*
 * Holds the one TextView of the tag item layout, which the subclass passes in from its mapped
 * views; no bound variables are declared here.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTagBinding extends ViewDataBinding {
    public final TextView textViewTagItem;

    public ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textViewTagItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewTagItem = textViewTagItem;
    }
}

/*
 * Declares the binding for a group-assignment list item, exposing the check image, the no-group
 * text and the parent LinearLayout, which is the layout root, for callers to set directly; it
 * defines no bindable variables.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAssignGroupBinding extends ViewDataBinding {

    public final ImageView imageCheck;
    public final TextView noGroup;
    public final LinearLayout parentLayout;

    public ItemAssignGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageCheck, TextView noGroup, LinearLayout parentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCheck = imageCheck;
        this.noGroup = noGroup;
        this.parentLayout = parentLayout;
    }


}

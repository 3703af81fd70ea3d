/*
 * Holds the four views of a group row as final fields set once by the constructor: the parent and
 * child LinearLayouts, the expand button image and the noGroup text.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGroupBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout childLayout;
    @NonNull
    public final android.widget.ImageView expandButton;
    @NonNull
    public final android.widget.TextView noGroup;
    @NonNull
    public final android.widget.LinearLayout parentLayout;

    /**
     * Arguments arrive in alphabetical order of the field names, so callers pass childLayout first
     * and parentLayout last.
     */
    public ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout childLayout
        , android.widget.ImageView expandButton
        , android.widget.TextView noGroup
        , android.widget.LinearLayout parentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childLayout = childLayout;
        this.expandButton = expandButton;
        this.noGroup = noGroup;
        this.parentLayout = parentLayout;
    }

}

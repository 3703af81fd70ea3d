/*
 * Abstract base for the filter tags layout, whose constructor forwards only the binding component,
 * root and local field count to ViewDataBinding.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterTagsOptionBinding extends ViewDataBinding {

    public ItemFilterTagsOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView filterTagsRecycler
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

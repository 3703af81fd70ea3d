/*
 * Abstract binding base that exposes only the layout's labelText view and declares no bindable
 * variables.
 */
package com.welmevik.common.features.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemViewSelectionBinding extends ViewDataBinding {

    public final TextView labelText;

    public ItemViewSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
    }

}

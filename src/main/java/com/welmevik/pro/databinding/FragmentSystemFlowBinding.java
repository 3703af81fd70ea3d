/*
 * Abstract binding for a system flow layout; its constructor only forwards the binding component,
 * the root and the observed-field count to the base class.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSystemFlowBinding extends ViewDataBinding {

    public FragmentSystemFlowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView systemFlowRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

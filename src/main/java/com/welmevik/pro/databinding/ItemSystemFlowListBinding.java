package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the data-binding layout.
 */
public abstract class ItemSystemFlowListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * This constructor is used by the auto-generated data binding sub-classes and should
     * not be used directly.
     */
    public ItemSystemFlowListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , TextView systemName
    ) {
        // _localFieldCount is the number of observable fields the subclass watches. The
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }


}

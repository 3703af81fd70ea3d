package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the data-binding layout.
 */
public abstract class ItemSystemDetailsOperatingInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView currentStatusTextView;
    @NonNull
    public final ConstraintLayout detailsParentLayout;
    @NonNull
    public final ImageView itemIcon;

    /**
     * This constructor is used by the auto-generated data binding sub-classes and should
     * not be used directly.
     */
    public ItemSystemDetailsOperatingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView currentStatusTextView
        , ConstraintLayout detailsParentLayout
        , ImageView itemIcon
        , TextView textView2
    ) {
        // _localFieldCount is the number of observable fields the subclass watches. The
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.currentStatusTextView = currentStatusTextView;
        this.detailsParentLayout = detailsParentLayout;
        this.itemIcon = itemIcon;
    }


}

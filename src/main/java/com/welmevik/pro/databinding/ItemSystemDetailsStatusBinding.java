/*
 * Holds the views of the status item layout and the StatusProps value bound to it. The constructor
 * keeps five of the six views it receives and drops textView2. setStatus is implemented by the
 * subclass, which also marks the value dirty and requests a rebind, while getStatus returns the
 * stored field.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.systemdetails.props.StatusProps;

/**
 * Base class for the data-binding layout.
 */
public abstract class ItemSystemDetailsStatusBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView alertTextView;
    @NonNull
    public final TextView currentStatusTextView;
    @NonNull
    public final ConstraintLayout detailsParentLayout;
    @NonNull
    public final ImageView itemIcon;
    @NonNull
    public final FrameLayout parentLayout;

    // variables
    @Bindable
    protected StatusProps mStatus;

    /**
     * This constructor is used by the auto-generated data binding sub-classes and should
     * not be used directly.
     */
    public ItemSystemDetailsStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView alertTextView
        , TextView currentStatusTextView
        , ConstraintLayout detailsParentLayout
        , ImageView itemIcon
        , FrameLayout parentLayout
        , TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertTextView = alertTextView;
        this.currentStatusTextView = currentStatusTextView;
        this.detailsParentLayout = detailsParentLayout;
        this.itemIcon = itemIcon;
        this.parentLayout = parentLayout;
    }
    /**
     * The subclass stores the value in mStatus, so getStatus returns whatever was last passed
     * here, null included.
     */
    public abstract void setStatus(@Nullable StatusProps Status);

  /**
   * Returns null before setStatus is called or after it is given null.
   */
  @Nullable
  public StatusProps getStatus() {
    return mStatus;
  }
}

/*
 * Holds the views of a service-partner group item and the click listener and GroupProps bound to
 * it. The constructor keeps alarmIcon, textView and updateIcon but drops arrowIcon. The abstract
 * setters are left to a subclass, and the getters return mListener and mProps as stored, null
 * included.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps;
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener;

/**
 * Base class for the data-binding layout.
 */
public abstract class ItemSystemSpGroupBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView alarmIcon;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView updateIcon;

    // variables
    @Bindable
    protected ISystemOnClickListener mListener;
    @Bindable
    protected GroupProps mProps;

    /**
     * This constructor is used by the auto-generated data binding sub-classes and should
     * not be used directly.
     */
    public ItemSystemSpGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView alarmIcon
        , ImageView arrowIcon
        , TextView textView
        , ImageView updateIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmIcon = alarmIcon;
        this.textView = textView;
        this.updateIcon = updateIcon;
    }
    public abstract void setListener(@Nullable ISystemOnClickListener Listener);

    public abstract void setProps(@Nullable GroupProps Props);

  @Nullable
  public ISystemOnClickListener getListener() {
    return mListener;
  }

  /**
   * Returns null unless a subclass has assigned mProps, a task the abstract setProps leaves to the
   * implementation.
   */
  @Nullable
  public GroupProps getProps() {
    return mProps;
  }
}

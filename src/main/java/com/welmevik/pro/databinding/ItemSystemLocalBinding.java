/*
 * Holds the click listener and SystemsLocalProps bound to a local system item. The constructor
 * receives two guidelines but stores neither. The subclass implements the abstract setters,
 * recording each value in mListener or mProps and requesting a rebind, and the getters return
 * those fields.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.systems.props.SystemsLocalProps;
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener;

/**
 * Base class for the data-binding layout.
 */
public abstract class ItemSystemLocalBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ISystemOnClickListener mListener;
    @Bindable
    protected SystemsLocalProps mProps;

    /**
     * This constructor is used by the auto-generated data binding sub-classes and should
     * not be used directly.
     */
    public ItemSystemLocalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , Guideline guideline2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setListener(@Nullable ISystemOnClickListener Listener);

    public abstract void setProps(@Nullable SystemsLocalProps Props);

  /**
   * Returns null until setListener is called with a non-null value.
   */
  @Nullable
  public ISystemOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public SystemsLocalProps getProps() {
    return mProps;
  }
}

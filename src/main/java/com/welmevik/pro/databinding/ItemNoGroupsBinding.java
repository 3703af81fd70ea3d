/*
 * Declares the binding for a row shown when there are no groups, holding a NoGroupProps value.
 * setProps is abstract so that the concrete class can flag the change and queue a rebind. getProps
 * returns the last value set, or null before any value is set.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.servicepartnergroups.props.NoGroupProps;

public abstract class ItemNoGroupsBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected NoGroupProps mProps;

    public ItemNoGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setProps(NoGroupProps Props);

  @Nullable
  public NoGroupProps getProps() {
    return mProps;
  }
}

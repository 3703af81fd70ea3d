/*
 * Declares the binding API for a list row that shows one AddSystemToGroupProps. The props are set
 * through the abstract setProps, and ItemAddSystemToGroupBindingImpl writes them into the row's
 * views. No views are exposed as fields.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.servicepartnergroups.props.AddSystemToGroupProps;

public abstract class ItemAddSystemToGroupBinding extends ViewDataBinding {

    @Bindable
    protected AddSystemToGroupProps mProps;

    public ItemAddSystemToGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
                                          ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProps(AddSystemToGroupProps props);

  @Nullable
  public AddSystemToGroupProps getProps() {
    return mProps;
  }
}

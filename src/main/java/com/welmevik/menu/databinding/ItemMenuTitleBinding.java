/*
 * Declares the binding for a menu title row: a handle to the root RelativeLayout and a nullable
 * CommonTextProps variable whose setter a subclass implements to store the value and schedule a
 * rebind.
 */
package com.welmevik.menu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import props.CommonTextProps;

public abstract class ItemMenuTitleBinding extends ViewDataBinding {
    public final RelativeLayout menuCellLayout;
    /**
     * Read back by getProps; only the subclass implementation of setProps writes it.
     */
    @Bindable
    protected CommonTextProps mProps;

    public ItemMenuTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout menuCellLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuCellLayout = menuCellLayout;
    }

    public abstract void setProps(@Nullable CommonTextProps props);

  @Nullable
  public CommonTextProps getProps() {
    return mProps;
  }
}

/*
 * Abstract binding for a boolean menu item. It exposes the Switch and a bindable BooleanProps that
 * supplies its content. Subclasses implement setProps, and getProps returns the stored value,
 * which is null until set.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicemenusystem.props.BooleanProps;

public abstract class ItemBooleanBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchButton;

  @Bindable
  protected BooleanProps mProps;

  public ItemBooleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
  }

  public abstract void setProps(@Nullable BooleanProps props);

  @Nullable
  public BooleanProps getProps() {
    return mProps;
  }
}

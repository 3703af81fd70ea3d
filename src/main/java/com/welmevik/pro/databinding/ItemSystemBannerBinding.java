/*
 * Base binding for a banner row that carries a SystemsBannerProps. It declares no view fields, so
 * the bound title view exists only in the subclass, which implements setProps to store the value
 * and rebind.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.systems.props.SystemsBannerProps;

public abstract class ItemSystemBannerBinding extends ViewDataBinding {
    public ItemSystemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProps(@Nullable SystemsBannerProps Props);

    @Bindable
    protected SystemsBannerProps mProps;

  @Nullable
  public SystemsBannerProps getProps() {
    return mProps;
  }
}

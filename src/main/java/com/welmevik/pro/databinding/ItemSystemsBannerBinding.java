/*
 * Base binding for a banner layout holding one bindable props value; storing it is left abstract
 * to a subclass, and the getter returns the last stored value, null until set.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.systems.props.SystemsBannerProps;

public abstract class ItemSystemsBannerBinding extends ViewDataBinding 
{

    @Bindable
    protected SystemsBannerProps mProps;

    public ItemSystemsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProps(@Nullable SystemsBannerProps props);

  @Nullable
  public SystemsBannerProps getProps() {
    return mProps;
  }
}

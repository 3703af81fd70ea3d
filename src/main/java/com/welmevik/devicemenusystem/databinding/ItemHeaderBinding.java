/*
 * Declares the binding for the header item. It holds a bindable HeaderProps, returns it from
 * getProps (null until set) and leaves setProps to the concrete subclass, which updates the views.
 * inflate creates the binding from R.layout.item_header.
 */
package com.welmevik.devicemenusystem.databinding;

import com.welmevik.pro.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicemenusystem.props.HeaderProps;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    @Bindable
    protected HeaderProps mProps;

    public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setProps(HeaderProps props);

  @Nullable
  public HeaderProps getProps() {
    return mProps;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated layout is
    // added to root.
    return ViewDataBinding.<ItemHeaderBinding>inflateInternal(inflater, R.layout.item_header, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

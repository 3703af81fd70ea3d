/*
 * Declares the binding for the parameter info item. It holds two TextView references, dateProps
 * and textView2, set once by the constructor, and a bindable InfoParameterProps in mProps. inflate
 * builds it from R.layout.item_info_parameter. A concrete subclass implements setProps, and
 * getProps returns the stored props or null.
 */
package com.welmevik.devicemenusystem.databinding;

import com.welmevik.pro.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicemenusystem.props.InfoParameterProps;

public abstract class ItemInfoParameterBinding extends ViewDataBinding {

    public final TextView dateProps;

    public final TextView textView2;

    @Bindable
    protected InfoParameterProps mProps;

    public ItemInfoParameterBinding(
            Object _bindingComponent, View _root, int _localFieldCount, TextView dateProps, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateProps = dateProps;
        this.textView2 = textView2;
    }

    public abstract void setProps(InfoParameterProps props);

  @Nullable
  public InfoParameterProps getProps() {
    return mProps;
  }

  @NonNull
  public static ItemInfoParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component; attachToRoot controls whether the layout is added to
    // root.
    return ViewDataBinding.<ItemInfoParameterBinding>inflateInternal(inflater, R.layout.item_info_parameter, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

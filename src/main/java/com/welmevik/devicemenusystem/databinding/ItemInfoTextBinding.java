/*
 * Declares the binding for the plain info text item. It holds one TextView reference set by the
 * constructor and a bindable CommonTextProps in mProps. inflate builds it from
 * R.layout.item_info_text. The concrete subclass implements setProps, and getProps returns the
 * stored props, null before any call.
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

import props.CommonTextProps;

public abstract class ItemInfoTextBinding extends ViewDataBinding {

    public final TextView textView;

    @Bindable
    protected CommonTextProps mProps;

    public ItemInfoTextBinding(
            Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setProps(CommonTextProps props);

  @Nullable
  public CommonTextProps getProps() {
    return mProps;
  }

  @NonNull
  public static ItemInfoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated layout is
    // attached to root.
    return ViewDataBinding.<ItemInfoTextBinding>inflateInternal(inflater, R.layout.item_info_text, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

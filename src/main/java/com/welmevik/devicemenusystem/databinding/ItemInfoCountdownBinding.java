/*
 * Declares the binding for the countdown info item. It holds three view references set once by the
 * constructor (a LinearLayout and two TextViews) and a bindable InfoCountDownProps in mProps. It
 * also provides an inflate helper for R.layout.item_info_countdown. setProps is left to the
 * concrete subclass, and getProps returns the last stored value, null until set.
 */
package com.welmevik.devicemenusystem.databinding;

import com.welmevik.pro.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicemenusystem.props.InfoCountDownProps;

public abstract class ItemInfoCountdownBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final TextView titleTextView;

    public final TextView valueTextView;

    @Bindable
    protected InfoCountDownProps mProps;

    public ItemInfoCountdownBinding(
            Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView titleTextView, TextView valueTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    public abstract void setProps(InfoCountDownProps props);

  @Nullable
  public InfoCountDownProps getProps() {
    return mProps;
  }

  @NonNull
  public static ItemInfoCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated layout is
    // added to root.
    return ViewDataBinding.<ItemInfoCountdownBinding>inflateInternal(inflater, R.layout.item_info_countdown, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Declares the views of an operating info row, a title text and a value text, plus the
 * OperatingInfoProps they are bound from. setProps is abstract so that the concrete binding can
 * flag the change and queue a rebind. getProps returns the last value set, or null before any
 * value is set.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.operatinginfo.props.OperatingInfoProps;

public abstract class ItemOperatingInfoBinding extends ViewDataBinding {

    public final TextView textViewTitle;
    public final TextView tvValue;
    // variables
    @Bindable
    protected OperatingInfoProps mProps;

    public ItemOperatingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textViewTitle, TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewTitle = textViewTitle;
        this.tvValue = tvValue;
    }
    public abstract void setProps(OperatingInfoProps Props);

  @Nullable
  public OperatingInfoProps getProps() {
    return mProps;
  }
}

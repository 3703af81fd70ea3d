/*
 * Declares the view references and the MenuTimeProps variable for the menu_item_time layout, and
 * inflates that layout into a binding. The concrete subclass supplies setProps and the rebinding
 * logic that reads mProps.
 */
package com.welmevik.devicemenusystem.databinding;

import com.welmevik.pro.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicemenusystem.props.MenuTimeProps;

public abstract class MenuItemTimeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView valueTextView;

    @Bindable
    protected MenuTimeProps mProps;

    public MenuItemTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextView textView6, TextView valueTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textView6 = textView6;
        this.valueTextView = valueTextView;
    }

    public abstract void setProps(@Nullable MenuTimeProps props);

  @Nullable
  public MenuTimeProps getProps() {
    return mProps;
  }

  /**
   * Goes through inflateInternal with the default DataBindingComponent, so the returned object is
   * whatever binding the mapper builds for menu_item_time.
   */
  @NonNull
  public static MenuItemTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MenuItemTimeBinding>inflateInternal(inflater, R.layout.menu_item_time, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

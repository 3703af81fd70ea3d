/*
 * Declares the link row's public text view and its bindable click listener and LinkProps, and
 * leaves setListener and setProps to the concrete implementation. inflate builds the row from
 * R.layout.item_link through ViewDataBinding, which returns the binding created for that layout.
 * The caller then supplies props and a listener, and the getters return whatever was last set.
 */
package com.welmevik.devicemenusystem.databinding;

import com.welmevik.pro.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicemenusystem.props.LinkProps;
import com.welmevik.devicemenusystem.utils.IClickListener;

/**
 * LinkProps binding class.
 */
public abstract class ItemLinkBinding extends ViewDataBinding {
    /**
     * The implementation reads this at click time, so replacing it needs no view rebind.
     */
    @Bindable
    protected IClickListener mListener;
    @NonNull
    public final TextView textView4;
    /**
     * Supplies the text and menu number shown in the row and the menu id passed on a click. It is
     * null until setProps is called.
     */
    @Bindable
    protected LinkProps mProps;
    public ItemLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageButton, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView4 = textView4;
    }
    public abstract void setListener(@Nullable IClickListener listener);

    public abstract void setProps(@Nullable LinkProps props);

  @Nullable
  public IClickListener getListener() {
    return mListener;
  }

  @Nullable
  public LinkProps getProps() {
    return mProps;
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemLinkBinding>inflateInternal(inflater, R.layout.item_link, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

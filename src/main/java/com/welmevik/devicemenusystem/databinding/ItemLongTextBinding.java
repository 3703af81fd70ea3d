/*
 * Holds the single text view of the long-text row and its LongTextProps, leaving setProps to the
 * concrete implementation. inflate builds the row from R.layout.item_long_text.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicemenusystem.props.LongTextProps;

/**
 * LongTextProps binding class.
 */
public abstract class ItemLongTextBinding extends ViewDataBinding {
    /**
     * The last value passed to setProps, returned as is by getProps; it is null until set.
     */
    @Bindable
    protected LongTextProps mProps;
    @NonNull
    public final TextView textView;
    public ItemLongTextBinding(Object bindingComponent, View _root, int localFieldCount, TextView textView) {
        super(bindingComponent, _root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setProps(@Nullable LongTextProps props);

  @Nullable
  public LongTextProps getProps() {
    return mProps;
  }

  @NonNull
  public static ItemLongTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app's default binding component and returns the inflated view's binding as this
    // type. attachToRoot follows LayoutInflater rules.
    return ViewDataBinding.<ItemLongTextBinding>inflateInternal(inflater, R.layout.item_long_text, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

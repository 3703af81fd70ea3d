/*
 * Declares a filter row's arrow image and label text view, plus two bindable values: the
 * ISystemOnClickListener and the FilterType props. Each value has an abstract setter for a
 * subclass and a plain getter. The constructor only stores the two views, and both values are null
 * until set.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener;
import com.welmevik.pro.utils.FilterType;

public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView filterArrow;

  @NonNull
  public final TextView textViewFilter;

  @Bindable
  protected ISystemOnClickListener mListener;

  /**
   * Both bindable fields start null, so implementations must handle a null listener or null props.
   */
  @Bindable
  protected FilterType mProps;

  public ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterArrow, TextView textViewFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterArrow = filterArrow;
    this.textViewFilter = textViewFilter;
  }

  public abstract void setListener(@Nullable ISystemOnClickListener listener);

  public abstract void setProps(@Nullable FilterType props);

  @Nullable
  public ISystemOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public FilterType getProps() {
    return mProps;
  }
}

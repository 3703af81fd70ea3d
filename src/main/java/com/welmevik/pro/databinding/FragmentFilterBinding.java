/*
 * Base binding for the filter screen: it holds the filter button and the list of filters, plus one
 * bindable click listener. A concrete subclass supplies setListener, while getListener only reads
 * the protected field that setter fills.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener;

public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton filterButton;

  @NonNull
  public final RecyclerView filterRecycler;

  /**
   * Receives the filter button click; null until a listener is set.
   */
  @Bindable
  protected ISystemOnClickListener mListener;

  public FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton filterButton, RecyclerView filterRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButton = filterButton;
    this.filterRecycler = filterRecycler;
  }

  /**
   * Abstract, so how the listener is hooked to the button is left to the implementation.
   */
  public abstract void setListener(@Nullable ISystemOnClickListener listener);

  @Nullable
  public ISystemOnClickListener getListener() {
    return mListener;
  }
}

/*
 * Declares the filter banner's single filter button and a bindable ISystemOnClickListener.
 * setListener is left abstract for a subclass that marks the binding dirty. getListener returns
 * the stored listener, which is null until one is set.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener;

public abstract class ItemFilterBannerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton filterButton;

  /**
   * Held only as a reference; the subclass reads it when the button is clicked.
   */
  @Bindable
  protected ISystemOnClickListener mListener;

  public ItemFilterBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton filterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterButton = filterButton;
  }

  public abstract void setListener(@Nullable ISystemOnClickListener listener);

  @Nullable
  public ISystemOnClickListener getListener() {
    return mListener;
  }
}

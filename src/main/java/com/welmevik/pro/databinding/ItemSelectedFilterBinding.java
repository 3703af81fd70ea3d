/*
 * Exposes the three views of a selected-filter item (filter type text, selected value text and a
 * delete icon) as final fields for direct use. No data variable is declared, so no bound values
 * pass through it.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectedFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteFilter;

  @NonNull
  public final TextView textViewFilterType;

  @NonNull
  public final TextView textViewSelectedFilter;

  public ItemSelectedFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteFilter, TextView textViewFilterType, TextView textViewSelectedFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteFilter = deleteFilter;
    this.textViewFilterType = textViewFilterType;
    this.textViewSelectedFilter = textViewSelectedFilter;
  }
}

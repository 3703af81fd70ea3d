/*
 * Declares the three views of a filter option row (the row layout, its check image and its text)
 * as final fields that subclasses fill once through the constructor. inflate builds the
 * item_filter_options layout through DataBindingUtil.
 */
package com.welmevik.pro.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterOptionsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.RelativeLayout filterOptionRow;
    @NonNull
    public final android.widget.ImageView imageViewCheck;
    @NonNull
    public final android.widget.TextView textViewFilterOptions;

    public ItemFilterOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout filterOptionRow
        , android.widget.ImageView imageViewCheck
        , android.widget.TextView textViewFilterOptions
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterOptionRow = filterOptionRow;
        this.imageViewCheck = imageViewCheck;
        this.textViewFilterOptions = textViewFilterOptions;
    }

  /**
   * Hands the layout id to DataBindingUtil, which inflates the layout and creates the binding. A
   * null root and attachToRoot behave as they do for LayoutInflater.
   */
  @NonNull
  public static ItemFilterOptionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.welmevik.pro.R.layout.item_filter_options, root, attachToRoot);
  }
}

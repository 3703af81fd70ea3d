/*
 * Exposes the five views of a system-details attribute item for direct use: a frame, a details
 * layout, an icon, a name text and an alert icon. No data variable is declared.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSystemDetailsAttributesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView attributeImageView;

  @NonNull
  public final TextView attributeName;

  @NonNull
  public final LinearLayout detailsParentLayout;

  @NonNull
  public final ImageView iconAlert;

  @NonNull
  public final FrameLayout parentLayout;

  /**
   * The implementation casts each bindings slot in this parameter order, so reordering the
   * parameters means changing those casts too.
   */
  public ItemSystemDetailsAttributesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView attributeImageView, TextView attributeName,
      LinearLayout detailsParentLayout, ImageView iconAlert, FrameLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attributeImageView = attributeImageView;
    this.attributeName = attributeName;
    this.detailsParentLayout = detailsParentLayout;
    this.iconAlert = iconAlert;
    this.parentLayout = parentLayout;
  }
}

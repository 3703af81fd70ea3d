/*
 * Abstract binding for one introduction item. It holds the item's title, its description and its
 * slide icon view, and it declares no bindable variables.
 */
package com.welmevik.authorization.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemIntroductionBinding extends ViewDataBinding {
  public final TextView description;

  public final ImageView imageSlideIcon;

  public final TextView title;

  /**
   * Stores the three views passed in. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ItemIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView imageSlideIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.imageSlideIcon = imageSlideIcon;
    this.title = title;
  }
}

/*
 * Declares the binding for a submenu row. It exposes the alert and item icons, the root layout and
 * the subtitle view, plus a nullable MenuSubTitleProps variable that a subclass setter must store
 * and rebind.
 */
package com.welmevik.menu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.menu.props.MenuSubTitleProps;

public abstract class ItemSubMenuBinding extends ViewDataBinding {

  public final ImageView alert;
  public final ImageView itemIcon;
  public final RelativeLayout menuCellLayout;
  public final TextView subtitle;

  /**
   * Read through getProps; written only by the subclass implementation of setProps.
   */
  @Bindable protected MenuSubTitleProps mProps;

  public ItemSubMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView alert,
                               ImageView image, ImageView itemIcon, RelativeLayout menuCellLayout, TextView subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alert = alert;
    this.itemIcon = itemIcon;
    this.menuCellLayout = menuCellLayout;
    this.subtitle = subTitle;
  }

  public abstract void setProps(@Nullable MenuSubTitleProps props);

  @Nullable
  public MenuSubTitleProps getProps() {
    return mProps;
  }
}

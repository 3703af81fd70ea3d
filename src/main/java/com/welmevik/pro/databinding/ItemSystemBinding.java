/*
 * Declares the views of a system list row and the SystemsProps value a subclass binds through
 * setProps. The views are the system name, user name, country, three generic text lines, and the
 * disable and update icons.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.representation.systems.props.SystemsProps;

public abstract class ItemSystemBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final ImageView disableIcon;

  @NonNull
  public final TextView lineOneTextView;

  @NonNull
  public final TextView lineThreeTextView;

  @NonNull
  public final TextView lineTwoTextView;

  @NonNull
  public final TextView systemNameTextView;

  @NonNull
  public final ImageView updateIcon;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Stored by the subclass's setProps; getProps returns it as is and may return null.
   */
  @Bindable
  protected SystemsProps mProps;

  /**
   * The constructor also takes two guidelines, a LinearLayout and a RecyclerView but does not
   * store them. Only the eight views assigned below are reachable through fields.
   */
  public ItemSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryTextView, ImageView disableIcon, Guideline guidelineBottom,
      Guideline guidelineTop, TextView lineOneTextView, TextView lineThreeTextView,
      TextView lineTwoTextView, TextView systemNameTextView,
      LinearLayout linearLayoutContributionTags, RecyclerView rvTagLayout, ImageView updateIcon,
      TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryTextView = countryTextView;
    this.disableIcon = disableIcon;
    this.lineOneTextView = lineOneTextView;
    this.lineThreeTextView = lineThreeTextView;
    this.lineTwoTextView = lineTwoTextView;
    this.systemNameTextView = systemNameTextView;
    this.updateIcon = updateIcon;
    this.userNameTextView = userNameTextView;
  }

  public abstract void setProps(@Nullable SystemsProps Props);

  @Nullable
  public SystemsProps getProps() {
    return mProps;
  }
}

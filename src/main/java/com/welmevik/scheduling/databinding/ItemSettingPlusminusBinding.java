/*
 * Holds the plus/minus row's add and minus buttons, its value text and a
 * ContentLoadingProgressBar, together with the SettingDetailPlusMinusProps they display. The
 * subclass implements setProps to store the props and schedule a rebind. getProps returns the
 * stored reference, which is null before any props are set.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps;

public abstract class ItemSettingPlusminusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final ImageView buttonMinus;

  @NonNull
  public final TextView detailsPlusMinusValue;

  @NonNull
  public final ContentLoadingProgressBar progress;

  /**
   * Written only by setProps in the subclass and read by executeBindings.
   */
  @Bindable
  protected SettingDetailPlusMinusProps mProps;

  public ItemSettingPlusminusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonAdd, ImageView buttonMinus, TextView detailsPlusMinusValue,
      ContentLoadingProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAdd = buttonAdd;
    this.buttonMinus = buttonMinus;
    this.detailsPlusMinusValue = detailsPlusMinusValue;
    this.progress = progress;
  }

  public abstract void setProps(@Nullable SettingDetailPlusMinusProps props);

  @Nullable
  public SettingDetailPlusMinusProps getProps() {
    return mProps;
  }
}

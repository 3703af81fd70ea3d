/*
 * Declares the views of a system-details customer item (a status text, a layout and an icon) and
 * two bindable values, a view model and a CustomerProps. Only the customer has a getter and an
 * abstract setter here.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.systemdetails.props.CustomerProps;
import com.welmevik.pro.representation.systemdetails.viewmodel.ISystemDetailsViewModel;

public abstract class ItemSystemDetailsCustomerBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentStatusTextView;

  @NonNull
  public final ConstraintLayout detailsParentLayout;

  @NonNull
  public final ImageView itemIcon;

  /**
   * This class gives mViewModel neither a getter nor an abstract setter.
   */
  @Bindable
  protected ISystemDetailsViewModel mViewModel;

  @Bindable
  protected CustomerProps mCustomer;

  /**
   * The textView parameter is accepted but not stored, so only the three views assigned below are
   * exposed.
   */
  public ItemSystemDetailsCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentStatusTextView,
      ConstraintLayout detailsParentLayout, ImageView itemIcon, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentStatusTextView = currentStatusTextView;
    this.detailsParentLayout = detailsParentLayout;
    this.itemIcon = itemIcon;
  }

  public abstract void setCustomer(@Nullable CustomerProps Customer);

  @Nullable
  public CustomerProps getCustomer() {
    return mCustomer;
  }
}

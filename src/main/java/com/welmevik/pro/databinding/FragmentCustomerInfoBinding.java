/*
 * Base binding for the customer details screen: it keeps typed references to the name, email and
 * four address-line views plus two action buttons, and one bindable CustomerProps value. A
 * concrete subclass looks up the views, passes them to the constructor and implements setCustomer;
 * getCustomer only reads the protected field that setter fills.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.systemdetails.props.CustomerProps;

public abstract class FragmentCustomerInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonEmail;

  @NonNull
  public final AppCompatButton buttonShowOnMap;

  @NonNull
  public final TextView textViewAddressLabel;

  @NonNull
  public final TextView textViewAddressLine1;

  @NonNull
  public final TextView textViewAddressLine2;

  @NonNull
  public final TextView textViewAddressLine3;

  @NonNull
  public final TextView textViewAddressLine4;

  @NonNull
  public final TextView textViewContactCustomer;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewEmailLabel;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNameLabel;

  /**
   * Holds the customer shown on screen; null until setCustomer assigns it.
   */
  @Bindable
  protected CustomerProps mCustomer;

  /**
   * The divider argument is accepted but not stored, so only the listed text views and buttons are
   * reachable as fields.
   */
  public FragmentCustomerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonEmail, AppCompatButton buttonShowOnMap,
      View divider, TextView textViewAddressLabel, TextView textViewAddressLine1,
      TextView textViewAddressLine2, TextView textViewAddressLine3, TextView textViewAddressLine4,
      TextView textViewContactCustomer, TextView textViewEmail, TextView textViewEmailLabel,
      TextView textViewName, TextView textViewNameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEmail = buttonEmail;
    this.buttonShowOnMap = buttonShowOnMap;
    this.textViewAddressLabel = textViewAddressLabel;
    this.textViewAddressLine1 = textViewAddressLine1;
    this.textViewAddressLine2 = textViewAddressLine2;
    this.textViewAddressLine3 = textViewAddressLine3;
    this.textViewAddressLine4 = textViewAddressLine4;
    this.textViewContactCustomer = textViewContactCustomer;
    this.textViewEmail = textViewEmail;
    this.textViewEmailLabel = textViewEmailLabel;
    this.textViewName = textViewName;
    this.textViewNameLabel = textViewNameLabel;
  }

  /**
   * Abstract, so how the customer reaches the views is left to the concrete binding.
   */
  public abstract void setCustomer(@Nullable CustomerProps customer);

  @Nullable
  public CustomerProps getCustomer() {
    return mCustomer;
  }
}

/*
 * Holds the views of one connected-user row and a bindable ConnectedUserProps for a subclass to
 * push into them. The constructor stores five permission checkboxes and two text views. setUser is
 * abstract, so the subclass decides how a new user marks the binding dirty and schedules a rebind;
 * getUser returns the stored mUser.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.security.props.ConnectedUserProps;

public abstract class ItemConnectedUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBoxAdmin;

  @NonNull
  public final AppCompatCheckBox checkBoxBuy;

  @NonNull
  public final AppCompatCheckBox checkBoxEdit;

  @NonNull
  public final AppCompatCheckBox checkBoxManage;

  @NonNull
  public final AppCompatCheckBox checkBoxView;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewName;

  /**
   * Bindable, so notifyPropertyChanged with this property's id reaches observers. It stays null
   * until setUser is called.
   */
  @Bindable
  protected ConnectedUserProps mUser;

  /**
   * layoutRoles is accepted but kept in no field.
   */
  public ItemConnectedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBoxAdmin, AppCompatCheckBox checkBoxBuy, AppCompatCheckBox checkBoxEdit,
      AppCompatCheckBox checkBoxManage, AppCompatCheckBox checkBoxView, LinearLayout layoutRoles,
      TextView textViewEmail, TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxAdmin = checkBoxAdmin;
    this.checkBoxBuy = checkBoxBuy;
    this.checkBoxEdit = checkBoxEdit;
    this.checkBoxManage = checkBoxManage;
    this.checkBoxView = checkBoxView;
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
  }

  /**
   * Implementations store the user and schedule a rebind. A null user is allowed and binds as
   * empty values.
   */
  public abstract void setUser(@Nullable ConnectedUserProps user);

  @Nullable
  public ConnectedUserProps getUser() {
    return mUser;
  }
}

/*
 * Declares the views of an invited user row, which are an email text and five role check boxes,
 * plus the InvitedUsersProps value they show. setUser is abstract so that the concrete binding can
 * flag the change and queue a rebind. getUser returns the last value set, or null before any value
 * is set.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.representation.security.props.InvitedUsersProps;

public abstract class ItemInvitedUserBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBoxAdmin;
    public final AppCompatCheckBox checkBoxBuy;
    public final AppCompatCheckBox checkBoxEdit;
    public final AppCompatCheckBox checkBoxManage;
    public final AppCompatCheckBox checkBoxView;
    @Bindable
    protected InvitedUsersProps mUser;
    public final TextView textViewEmail;

    /**
     * Keeps the check boxes and the email view resolved by the concrete class in final fields, so
     * callers can reach them directly.
     */
    public ItemInvitedUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox checkBoxAdmin, AppCompatCheckBox checkBoxBuy, AppCompatCheckBox checkBoxEdit
        , AppCompatCheckBox checkBoxManage, AppCompatCheckBox checkBoxView, LinearLayout layoutRoles
        , TextView textViewEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxAdmin = checkBoxAdmin;
        this.checkBoxBuy = checkBoxBuy;
        this.checkBoxEdit = checkBoxEdit;
        this.checkBoxManage = checkBoxManage;
        this.checkBoxView = checkBoxView;
        this.textViewEmail = textViewEmail;
    }
    public abstract void setUser(InvitedUsersProps User);

  @Nullable
  public InvitedUsersProps getUser() {
    return mUser;
  }
}

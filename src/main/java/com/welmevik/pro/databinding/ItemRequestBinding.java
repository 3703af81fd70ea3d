/*
 * Holds the views of an invitation request row (an email text, a name text and a resend button)
 * and the InvitationProps item that a subclass binds into them through setItem.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import invitation.InvitationProps;

public abstract class ItemRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView requestedMail;

  @NonNull
  public final TextView requestedName;

  @NonNull
  public final AppCompatButton resendButton;

  @Bindable
  protected InvitationProps mItem;

  /**
   * resendButton is only stored for direct access. The implementation writes item data into the
   * two text views alone.
   */
  public ItemRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView requestedMail, TextView requestedName, AppCompatButton resendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requestedMail = requestedMail;
    this.requestedName = requestedName;
    this.resendButton = resendButton;
  }

  public abstract void setItem(@Nullable InvitationProps Item);

  @Nullable
  public InvitationProps getItem() {
    return mItem;
  }
}

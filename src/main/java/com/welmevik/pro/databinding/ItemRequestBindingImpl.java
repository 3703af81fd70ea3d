/*
 * Binds an InvitationProps item's name and email into a request row. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings takes and clears
 * the flags under the lock and, if either bit is set, writes both strings. The resend button is
 * found by its view id through sViewsWithIds and no binding touches it.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.R;

import invitation.InvitationProps;

public final class ItemRequestBindingImpl extends ItemRequestBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views with no binding expression are found by id. The value 3 is the button's slot in the
    // bindings array, which is why the constructor reads it from bindings[3].
    sViewsWithIds.put(R.id.resendButton, 3);
  }

  /**
   * -1L sets every bit, so the binding counts as pending until invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public ItemRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 4 slots: 0 is the ConstraintLayout root, 1 the name, 2 the email and 3 the button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemRequestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the mail view first, so bindings[2] goes in ahead of bindings[1].
    // Swapping them would show the email where the name belongs.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (AppCompatButton) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.requestedMail.setTag(null);
    this.requestedName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 21 is the item id, the same one passed to notifyPropertyChanged in setItem.
    if (21 == variableId) {
      setItem((InvitationProps) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable InvitationProps Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is OR-ed in so a pending full invalidation (0x2) is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under one lock means a setItem during the pass triggers another
      // rebind instead of being lost.
      mDirtyFlags = 0;
    }
    String itemName = null;
    String itemEmail = null;
    InvitationProps item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {
          // A null item leaves both strings null, and they are still written to the views.
          if (item != null) {
            // read item.name
            itemName = item.getName();
            // read item.email
            itemEmail = item.getEmail();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.requestedMail, itemEmail);
        TextViewBindingAdapter.setText(this.requestedName, itemName);
    }
  }
}

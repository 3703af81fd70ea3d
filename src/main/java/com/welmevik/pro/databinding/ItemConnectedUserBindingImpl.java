/*
 * Binds a ConnectedUserProps to one row: name and email text, plus five permission checkboxes,
 * each tagged with its SecurityLevel. All pending work lives in mDirtyFlags, where 0x1 marks a new
 * user and 0x2 marks a full refresh. setUser and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the flags under the lock and applies only what they
 * select. User values are written when either bit is set, while the constant tags are written only
 * on a full refresh.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.R;
import com.welmevik.pro.representation.security.SecurityLevel;
import com.welmevik.pro.representation.security.props.ConnectedUserProps;

public final class ItemConnectedUserBindingImpl extends ItemConnectedUserBinding {

  /**
   * Maps the layoutRoles id to slot 8 so mapBindings can find that view, which has no binding
   * expression of its own.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layoutRoles, 8);
  }

  /**
   * Starts at -1 (every bit set) until the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public ItemConnectedUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: root at 0, bound views 1 to 7, layoutRoles at 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ItemConnectedUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields means no observable is watched, which is why onFieldChange returns false.
    // Slots: name 1, email 2, view 3, edit 4, manage 5, buy 6, admin 7.
    super(bindingComponent, root, 0
      , (AppCompatCheckBox) bindings[7]
      , (AppCompatCheckBox) bindings[6]
      , (AppCompatCheckBox) bindings[4]
      , (AppCompatCheckBox) bindings[5]
      , (AppCompatCheckBox) bindings[3]
      , (LinearLayout) bindings[8]
      , (TextView) bindings[2]
      , (TextView) bindings[1]
      );
    // Clearing the tags removes the lookup markers the views carried; the checkboxes get their
    // SecurityLevel tags on the first full refresh.
    this.checkBoxAdmin.setTag(null);
    this.checkBoxBuy.setTag(null);
    this.checkBoxEdit.setTag(null);
    this.checkBoxManage.setTag(null);
    this.checkBoxView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.textViewEmail.setTag(null);
    this.textViewName.setTag(null);
    setRootTag(root);
    // With no user set yet, the first pass unchecks every box, gives both texts null and writes
    // the tags.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops an earlier 0x1 bit, but 0x2 alone still passes the 0x3 test, so
        // the user is rebound anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 42 is this binding's id for the user variable. Any other id returns false and changes
    // nothing.
    if (42 == variableId) {
      setUser((ConnectedUserProps) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setUser(@Nullable ConnectedUserProps User) {
    // The field is written before the flag and outside the lock; executeBindings reads mUser only
    // after taking the flags.
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear happen together under the lock, so a setUser arriving mid-pass sets a fresh
    // bit and requests its own rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isEditAccess = false;
    String userName = null;
    String userEmail = null;
    boolean isAdmin = false;
    boolean isViewAccess = false;
    boolean isBuyAccess = false;
    boolean isManageAccess = false;
    // Read once into a local so a single pass uses one user throughout.
    ConnectedUserProps user = mUser;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null user every local keeps its default, so every box is unchecked and both texts
      // are set to null.
      if (user != null) {
        // read user.isEditAccess
        isEditAccess = user.isEditAccess;
        // read user.name
        userName = user.name;
        // read user.email
        userEmail = user.email;
        // read user.isAdmin
        isAdmin = user.isAdmin;
        // read user.isViewAccess
        isViewAccess = user.isViewAccess;
        // read user.isBuyAccess
        isBuyAccess = user.isBuyAccess;
        // read user.isManageAccess
        isManageAccess = user.isManageAccess;
      }
    }
    // Example: setUser with only isAdmin true gives flags 0x1, which passes 0x3; only the admin
    // box ends up checked, and the tags are left untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBoxAdmin, isAdmin);
      CompoundButtonBindingAdapter.setChecked(this.checkBoxBuy, isBuyAccess);
      CompoundButtonBindingAdapter.setChecked(this.checkBoxEdit, isEditAccess);
      CompoundButtonBindingAdapter.setChecked(this.checkBoxManage, isManageAccess);
      CompoundButtonBindingAdapter.setChecked(this.checkBoxView, isViewAccess);
      TextViewBindingAdapter.setText(this.textViewEmail, userEmail);
      TextViewBindingAdapter.setText(this.textViewName, userName);
    }
    // Only the full-refresh bit writes the tags, because their values never change.
    if ((dirtyFlags & 0x2L) != 0) {
      this.checkBoxAdmin.setTag(SecurityLevel.ADMIN);
      this.checkBoxBuy.setTag(SecurityLevel.BUY);
      this.checkBoxEdit.setTag(SecurityLevel.EDIT);
      this.checkBoxManage.setTag(SecurityLevel.MANAGE);
      this.checkBoxView.setTag(SecurityLevel.VIEW);
    }
  }
}

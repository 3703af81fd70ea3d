/*
 * Completes the send-to-group binding, which holds no data. It locates the root and image views,
 * ties the root to this binding and keeps a single dirty bit. executeBindings only clears that
 * bit, so hasPendingBindings is true from construction or an invalidateAll call until the next
 * pass.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;

/**
 * Generated implementation of ItemSendToGroupBinding.
 */
public final class ItemSendToGroupBindingImpl extends ItemSendToGroupBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The image is found by id in slot 1; slot 0 is the root layout.
    sViewsWithIds.put(R.id.imageButton, 1);
  }
  public long mDirtyFlags = -1L;

  public ItemSendToGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 is the root layout and 1 the image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ItemSendToGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
    );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Ties this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Sets 0x1 and schedules a pass, which only resets the flag.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No views are written; clearing the flag under the lock ends the pending state that
      // hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }
  /**
   * No observable fields are bound, so a field change never needs a rebind.
   *
   * @return always false
   */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
  /**
   * This layout binds no variables; every variable id is accepted.
   *
   * @return always true
   */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
        }
    }

/*
 * Finds the five views of a system-details attribute item by id and passes them to the base class.
 * The layout has no binding expressions, so the dirty-flag cycle runs without writing to any view.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.welmevik.pro.R;

public final class ItemSystemDetailsAttributesBindingImpl extends ItemSystemDetailsAttributesBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers must match the casts in the constructor: parent frame 1, details layout 2,
    // image 3, name 4 and alert icon 5.
    sViewsWithIds.put(R.id.parent_layout, 1);
    sViewsWithIds.put(R.id.detailsParentLayout, 2);
    sViewsWithIds.put(R.id.attribute_imageView, 3);
    sViewsWithIds.put(R.id.attribute_name, 4);
    sViewsWithIds.put(R.id.icon_alert, 5);
  }

  public long mDirtyFlags = -1L;

  public ItemSystemDetailsAttributesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are 6 slots, with the MaterialCardView root at 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ItemSystemDetailsAttributesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[5]
        , (FrameLayout) bindings[1]
        );
    ((MaterialCardView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // There is one flag, and it stands for everything.
        mDirtyFlags = 0x1L;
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
      // No variables are declared here. The method returns true without looking at variableId or
      // variable.
      return variableSet;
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
    // This only clears the flags, so hasPendingBindings turns false after a pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

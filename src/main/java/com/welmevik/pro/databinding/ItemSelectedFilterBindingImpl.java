/*
 * Finds the three views of a selected-filter item by id and hands them to the base class. The
 * layout has no binding expressions, so the dirty-flag cycle runs but never writes to the views.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;

public final class ItemSelectedFilterBindingImpl extends ItemSelectedFilterBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers must match the casts in the constructor: type is 1, selected value is 2 and
    // the delete icon is 3.
    sViewsWithIds.put(R.id.textViewFilterType, 1);
    sViewsWithIds.put(R.id.textViewSelectedFilter, 2);
    sViewsWithIds.put(R.id.deleteFilter, 3);
  }

  public long mDirtyFlags = -1L;

  public ItemSelectedFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are 4 slots, with the RelativeLayout root at 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemSelectedFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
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
    // No variables are declared here. The method returns true without looking at variableId or
    // variable.
    boolean variableSet = true;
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

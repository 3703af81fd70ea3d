/*
 * Wires the banner's filter button to the bound listener. The click listener is attached once, on
 * a full refresh, and each click looks up the current mListener and calls clearAllFilters on it.
 * mDirtyFlags uses 0x1 for a new listener and 0x2 for a full refresh. Only 0x2 changes any view,
 * because a click reads the listener when it happens.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.pro.generated.callback.OnClickListener;
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener;

public final class ItemFilterBannerBindingImpl extends ItemFilterBannerBinding implements OnClickListener.Listener {

  @NonNull
  public final OnClickListener mCallback10;

  public long mDirtyFlags = -1L;

  public ItemFilterBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: root at 0 and the button at 1; no views are mapped by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }
  private ItemFilterBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (MaterialButton) bindings[1]
      );
    this.filterButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the first binding pass can attach it. Source id 1 is its
    // only id.
    mCallback10 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    if (23 == variableId) {
      setListener((ISystemOnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setListener(@Nullable ISystemOnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // This bit schedules a pass that changes no view; a new listener takes effect on the next
      // click regardless.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      this.filterButton.setOnClickListener(mCallback10);
    }
  }

  /**
   * sourceId is not checked, since this class has one callback. A click with no listener does
   * nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    ISystemOnClickListener listener = mListener;

    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      listener.clearAllFilters();
    }
  }
}

/*
 * Connects the filter button on the filter screen to the bound ISystemOnClickListener. The
 * constructor maps the views, creates one click callback and requests a full bind; executeBindings
 * attaches that callback to the button on a full refresh only. A click goes back into
 * _internalCallbackOnClick, which reads the current listener at click time, so changing the
 * listener needs no rebinding of the button.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welmevik.pro.R;
import com.welmevik.pro.generated.callback.OnClickListener;
import com.welmevik.pro.representation.systems.utils.ISystemOnClickListener;

public final class FragmentFilterBindingImpl extends FragmentFilterBinding implements com.welmevik.pro.generated.callback.OnClickListener.Listener {
  /**
   * Bit 0x1 marks a new listener and 0x2 a full refresh; -1 at start sets all bits.
   */
  public long mDirtyFlags = -1L;

  /**
   * Source id 1 identifies the filter button when the click comes back through
   * _internalCallbackOnClick.
   */
  public final OnClickListener mCallback11;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The recycler has no binding expression, so it gets fixed slot 2; slot 1 is the button and
    // slot 0 the root ScrollView.
    sViewsWithIds.put(R.id.filterRecycler, 2);
  }

  public FragmentFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatButton) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    this.filterButton.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so it already exists when the scheduled bind attaches it.
    mCallback11 = new com.welmevik.pro.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 23 is handled, and the same id is sent to notifyPropertyChanged in setListener.
    if (23 == variableId) {
      setListener((com.welmevik.pro.representation.systems.utils.ISystemOnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable ISystemOnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // This bit is not checked in executeBindings; the new listener takes effect because the
      // click handler reads mListener each time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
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
        mDirtyFlags = 0;
    }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full refresh, so the button keeps the same callback object for
            // the life of this binding.
            this.filterButton.setOnClickListener(mCallback11);
        }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId) {
      // localize variables for thread safety
      com.welmevik.pro.representation.systems.utils.ISystemOnClickListener listener = mListener;
      if (listener != null) {
        // A click with no listener set does nothing.
        listener.onFilterButtonClick();
      }
  }
}

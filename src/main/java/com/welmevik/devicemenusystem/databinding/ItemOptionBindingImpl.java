/*
 * Binds OptionProps to the option row, writing its header into the title view and its title into
 * the value view; the picker is only located. setProps sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits under the lock and rewrites both texts if either
 * bit is present. No observable fields are tracked, so changes inside an OptionProps show only
 * after setProps or invalidateAll.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.props.OptionProps;
import com.welmevik.pro.R;

/**
 * Generated implementation of ItemOptionBinding.
 */
public final class ItemOptionBindingImpl extends ItemOptionBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the picker is located by id, in slot 3.
    sViewsWithIds.put(R.id.degreePicker, 3);
  }
  public long mDirtyFlags = -1L;

  public ItemOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root layout, 1 the title, 2 the value text and 3 the picker.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ItemOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (NumberPicker) bindings[3]
      , (ConstraintLayout) bindings[0]
      , (TextView) bindings[1]
      , (TextView) bindings[2]
    );
    this.rootLayout.setTag(null);
    this.titleTextView.setTag(null);
    // The value text shows props data here, so its tag is cleared along with the root and the
    // title.
    this.valueTextView.setTag(null);
    setRootTag(root);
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
      // 0x2 lies in the 0x3 mask, so the first pass writes both texts even before any props exist.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String propsHeader = null;
    java.lang.String propsTitle = null;
    OptionProps props = mProps;
    // dirty flag
    if ((dirtyFlags & 0x3L) != 0) {
      // For null props both strings stay null, which empties both text views.
      if (props != null) {
        propsHeader = props.getHeader();
        propsTitle = props.getTitle();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // The header feeds titleTextView and the title feeds valueTextView, so the getter names and
      // the view names do not line up one to one.
      TextViewBindingAdapter.setText(this.titleTextView, propsHeader);
      TextViewBindingAdapter.setText(this.valueTextView, propsTitle);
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
   * Sets the props (id 31).
   *
   * @param variableId id of the variable
   * @param variable new value
   * @return whether the variable id is known to this binding
   */
    @Override
    public boolean setVariable( int variableId,  @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setProps((OptionProps) variable);
        }
        else {
            // Any other id is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setProps(@Nullable OptionProps props) {
            this.mProps = props;
            synchronized(this) {
                // For example, flags of 0x2 from construction become 0x3 here; 0x3 & 0x3 is
                // nonzero, so a single pass covers both.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
        }
    }

// flag mapping
//   flag 0 (0x1L): props
//   flag 1 (0x2L): null
//   flag mapping end

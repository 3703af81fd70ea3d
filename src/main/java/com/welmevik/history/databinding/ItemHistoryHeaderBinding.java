/*
 * Base binding for a history section header with one bindable HistoryHeaderProps item; the
 * subclass implements setItem and shows the item's category.
 */
package com.welmevik.history.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.history.props.HistoryHeaderProps;

public abstract class ItemHistoryHeaderBinding extends ViewDataBinding {
    @Bindable
    protected HistoryHeaderProps mItem;

    public ItemHistoryHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(HistoryHeaderProps item);

  @Nullable
  public HistoryHeaderProps getItem() {
    // Null until setItem is called, or after it is called with null.
    return mItem;
  }
}

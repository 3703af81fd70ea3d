/*
 * Base binding for a history option row: a title TextView, a switch, and a bindable HistoryProps
 * item whose values the subclass pushes into both views.
 */
package com.welmevik.history.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.history.props.HistoryProps;

public abstract class ItemHistoryBinding extends ViewDataBinding {
    public final TextView itemTitle;
    @Bindable
    protected HistoryProps mItem;
    public final SwitchMaterial optionSwitch;

    public ItemHistoryBinding(Object bindingComponent, View root, int localFieldCount, TextView itemTitle, SwitchMaterial optionSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.itemTitle = itemTitle;
        this.optionSwitch = optionSwitch;
    }

    /**
     * Implementations store the item and schedule a rebind rather than updating the views at once.
     */
    public abstract void setItem(HistoryProps item);

  @Nullable
  public HistoryProps getItem() {
    // Null until setItem is called, or after it is called with null.
    return mItem;
  }
}

/*
 * Shows a HistoryHeaderProps item's category in the header's single text view. setItem stores the
 * item and sets flag bit 1, and invalidateAll sets bit 2. executeBindings swaps the flags out
 * under the lock and writes the category when either bit is set. The base class declares no view
 * fields, so the text view, which has no id, is kept in this class's own field.
 */
package com.welmevik.history.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.history.props.HistoryHeaderProps;

public final class ItemHistoryHeaderBindingImpl extends ItemHistoryHeaderBinding {
    /**
     * -1 sets every bit, so a new binding stays pending until it is first executed.
     */
    public long mDirtyFlags = -1;
    public final TextView mboundView1;

    public ItemHistoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, (IncludedLayouts) null, (SparseIntArray) null));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HistoryHeaderProps historyHeaderProps = this.mItem;
        // Same mask as the dirty check: bit 1 for a new item and bit 2 for invalidateAll.
        long itemMask = 3;
        String category = null;
        long itemDirty = dirtyFlags & 3;
        // For example, setItem(null) gives flags 1, so category stays null and the text view is
        // cleared.
        if (itemDirty != 0 && historyHeaderProps != null) {
            category = historyHeaderProps.getCategory();
        }
        if ((dirtyFlags & itemMask) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, category);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // com.welmevik.history.databinding.ItemHistoryHeaderBinding
    public final void setItem(HistoryHeaderProps item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same id that setVariable accepts, so observers of this binding see the item
        // change.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (21 != variableId) {
            // Other ids are declined with false, so the caller can try other bindings.
            return false;
        }
        setItem((HistoryHeaderProps) variable);
        return true;
    }

    private ItemHistoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        // Clearing the tag drops the marker that mapBindings used to locate this view.
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

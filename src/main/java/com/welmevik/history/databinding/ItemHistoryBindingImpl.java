/*
 * Binds a HistoryProps item to the row's title and switch. setItem stores the item, sets flag bit
 * 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings later takes and clears
 * the flags under the lock, then reads the item's parameter name and activated state and writes
 * them into the views. setVariable and the property notification use the same variable id, so
 * generic callers can set the item by id.
 */
package com.welmevik.history.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.history.props.HistoryProps;

public final class ItemHistoryBindingImpl extends ItemHistoryBinding {
    /**
     * Value 1 means the item changed and value 2 means a full invalidation; -1 has both bits set,
     * so a new binding counts as pending.
     */
    public long mDirtyFlags = -1;

    public ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (IncludedLayouts) null, (SparseIntArray) null));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setItem that runs while
            // the views are being updated marks new work instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HistoryProps historyProps = this.mItem;
        String parameterName = null;
        boolean isActivated = false;
        // Either bit selects the views. For example, after invalidateAll the flags are 2, and 2 &
        // 3 = 2, so the views are written even if no item was ever set.
        long itemDirty = dirtyFlags & 3;
        if (itemDirty != 0 && historyProps != null) {
            parameterName = historyProps.getParameterName();
            isActivated = historyProps.isActivated();
        }
        // With a null item the defaults reach the views: the title gets null text and the switch
        // is unchecked.
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.itemTitle, parameterName);
            CompoundButtonBindingAdapter.setChecked(this.optionSwitch, isActivated);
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

    @Override // com.welmevik.history.databinding.ItemHistoryBinding
    public final void setItem(HistoryProps item) {
        this.mItem = item;
        synchronized (this) {
            // The OR keeps any pending invalidation bit instead of overwriting it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller that this binding has no such variable.
        if (21 != variableId) {
            return false;
        }
        // The cast throws ClassCastException if the value passed for this id is not a
        // HistoryProps.
        setItem((HistoryProps) variable);
        return true;
    }

    private ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (SwitchMaterial) bindings[2]);
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.itemTitle.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.optionSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

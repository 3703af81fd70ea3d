/*
 * Binds a layout whose root view is itself the RecyclerView, with no variables or observed data,
 * so rebinding only clears the dirty flag.
 */
package com.welmevik.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentProfileSettingsBindingImpl extends FragmentProfileSettingsBinding {
    public long mDirtyFlags;

    public FragmentProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id table, the root is found as slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
    }

    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does, and it makes hasPendingBindings return
            // false.
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private FragmentProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 serves as both root and accountRecyclerList. Its tag is cleared, then
        // invalidateAll replaces the initial -1 with 1 and requests one rebind.
        super(bindingComponent, root, 0, (RecyclerView)bindings[0]);
        this.mDirtyFlags = -1L;
        this.accountRecyclerList.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}

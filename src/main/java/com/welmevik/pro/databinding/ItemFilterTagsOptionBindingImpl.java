/*
 * Finds the root LinearLayout and one RecyclerView of the filter tags layout and binds no
 * expressions. setVariable checks the types of the props and value variables. executeBindings
 * merely clears the dirty flags that invalidateAll set.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class ItemFilterTagsOptionBindingImpl extends ItemFilterTagsOptionBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The recycler takes slot 1 and slot 0 is the root, so mapBindings is asked for two slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterTagsRecycler, 1);
    }

    public ItemFilterTagsOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemFilterTagsOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit set here, and executeBindings clears it without reading
                // it.
                mDirtyFlags = 0x4L;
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
        // the layout binds no expressions to these variables, only their types are checked
        if (31 == variableId) {
            // A non-null value that is not a FilterProps throws ClassCastException here; otherwise
            // the local is simply dropped.
            com.welmevik.pro.representation.systems.filter.props.FilterProps props = (com.welmevik.pro.representation.systems.filter.props.FilterProps) variable;
        }
        else if (22 == variableId) {
            String value = (String) variable;
        }
        else {
            // Returning false for any other id tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

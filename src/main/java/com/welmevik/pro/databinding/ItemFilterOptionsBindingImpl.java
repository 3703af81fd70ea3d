/*
 * Finds the three views of the filter option row and then has nothing to keep in sync. setVariable
 * accepts the props and value variables without storing them. executeBindings only clears the
 * dirty flags, so a rebind changes no view.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class ItemFilterOptionsBindingImpl extends ItemFilterOptionsBinding  {

    /**
     * Puts the text at slot 1 and the check image at slot 2 of the bindings array. Slot 0 is the
     * root, which becomes filterOptionRow.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewFilterOptions, 1);
        sViewsWithIds.put(R.id.imageViewCheck, 2);
    }

    public ItemFilterOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemFilterOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag on the root row before setRootTag records this binding on the root view.
        this.filterOptionRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            // A non-null value that is not a FilterProps makes this cast throw ClassCastException,
            // while null passes.
            com.welmevik.pro.representation.systems.filter.props.FilterProps props = (com.welmevik.pro.representation.systems.filter.props.FilterProps) variable;
        }
        else if (22 == variableId) {
            String value = (String) variable;
        }
        else {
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
        // Zeroing the flags makes hasPendingBindings report false after a rebind. No view is
        // written.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

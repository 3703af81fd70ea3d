/*
 * Sets up the operating-info item layout without binding any data. The constructor resolves its
 * views into slots of the bindings array and hands them to the base class, and the dirty-flag
 * methods only track whether a rebind is pending. No view is ever written, because executeBindings
 * just clears mDirtyFlags.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class ItemSystemDetailsOperatingInfoBindingImpl extends ItemSystemDetailsOperatingInfoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is not listed here; the constructor reads it as the MaterialCardView root and
        // clears its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailsParentLayout, 1);
        sViewsWithIds.put(R.id.itemIcon, 2);
        sViewsWithIds.put(R.id.currentStatusTextView, 3);
        sViewsWithIds.put(R.id.textView2, 4);
    }

    public ItemSystemDetailsOperatingInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemSystemDetailsOperatingInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the status text view is slot 3, the parent
        // layout slot 1, the icon slot 2 and textView2 slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

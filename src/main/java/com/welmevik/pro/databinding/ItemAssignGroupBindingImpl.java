/*
 * Implements ItemAssignGroupBinding with no bound values. The constructor locates the views, and
 * the dirty flags exist only so hasPendingBindings reports a pending pass until executeBindings
 * clears them. executeBindings sets nothing on the views.
 */
package com.welmevik.pro.databinding;

import com.welmevik.pro.R;

public final class ItemAssignGroupBindingImpl extends ItemAssignGroupBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both child views are found by id in slots 1 and 2; slot 0 is the root, exposed as
        // parentLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noGroup, 1);
        sViewsWithIds.put(R.id.imageCheck, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemAssignGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemAssignGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // No variables exist, so no id is examined before returning.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there are no values to write.
            mDirtyFlags = 0;
        }
    }
}

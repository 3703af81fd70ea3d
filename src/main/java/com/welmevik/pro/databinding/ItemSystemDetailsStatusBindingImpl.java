/*
 * Binds a StatusProps value to the status item layout and shows its status content in
 * currentStatusTextView. setStatus stores the value, sets dirty bit 0x1 under the object lock and
 * requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the
 * bits, then rewrites the text when either bit was set.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.pro.R;

public final class ItemSystemDetailsStatusBindingImpl extends ItemSystemDetailsStatusBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are absent from the map; the constructor reads slot 0 as the
        // MaterialCardView root and slot 1 as the bound status text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 2);
        sViewsWithIds.put(R.id.detailsParentLayout, 3);
        sViewsWithIds.put(R.id.alertTextView, 4);
        sViewsWithIds.put(R.id.itemIcon, 5);
        sViewsWithIds.put(R.id.textView2, 6);
    }

    public ItemSystemDetailsStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemSystemDetailsStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.currentStatusTextView.setTag(null);
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with just the full-invalidate bit, so the
                // constructor's call leaves one pending rebind that covers every binding.
                mDirtyFlags = 0x2L;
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
        // Only id 37 is accepted; any other id returns false and changes nothing.
        if (37 == variableId) {
            setStatus((com.welmevik.pro.representation.systemdetails.props.StatusProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setStatus(@Nullable com.welmevik.pro.representation.systemdetails.props.StatusProps Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.welmevik.pro.representation.systemdetails.props.StatusProps status = mStatus;
        java.lang.String statusStatusContent = null;

        // Example: invalidateAll leaves 0x2 and setStatus leaves 0x1, and each ANDed with 0x3 is
        // non-zero, so both paths rewrite the text. When status is null, statusStatusContent stays
        // null and null is passed to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (status != null) {
                    // read status.statusContent
                    statusStatusContent = status.getStatusContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentStatusTextView, statusStatusContent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): null
    flag mapping end*/
}

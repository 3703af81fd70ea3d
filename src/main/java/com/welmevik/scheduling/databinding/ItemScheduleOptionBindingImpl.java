/*
 * Binds the schedule option row by handing a divider view, an ImageView and a TextView to the base
 * constructor, taken from a four-slot view tree whose slot 0 is the root LinearLayout. No variable
 * is stored or bound, so the dirty mask only records that a pass is pending. The constructor maps
 * the views, clears the root's tag, attaches this binding to the root and calls invalidateAll to
 * schedule a first pass, and executeBindings only zeroes the mask.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;

public final class ItemScheduleOptionBindingImpl extends ItemScheduleOptionBinding {

    /**
     * All bits are set until the constructor's invalidateAll replaces the mask with the single bit
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps a view resource id to its slot in the array that mapBindings fills, so the text view
     * lands at 1, the image at 2 and the divider at 3, with slot 0 left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scheduleTextView, 1);
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.dividerBottom, 3);
    }

    public ItemScheduleOptionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemScheduleOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set, though nothing is stored or bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

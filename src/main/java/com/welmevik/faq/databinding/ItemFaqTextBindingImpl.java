/*
 * Binds a layout whose only referenced child is found by its view id rather than by a tag. There
 * are no variables, so executeBindings only clears the dirty flags and setVariable accepts any id.
 * The static table tells mapBindings to put that child at index 1, and the constructor passes it
 * to the parent.
 */
package com.welmevik.faq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;

public final class ItemFaqTextBindingImpl extends ItemFaqTextBinding {
    public long mDirtyFlags = -1;
    /**
     * Maps the answer view's id to index 1 of the bindings array, while index 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Filled once when the class loads, before any constructor can pass the table to
        // mapBindings.
        sViewsWithIds.put(R.id.answerTextView, 1);
    }

    public ItemFaqTextBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and ignores the value, so setting any variable succeeds and
        // has no effect.
        return true;
    }

    private ItemFaqTextBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Sets the single dirty bit so that hasPendingBindings reports true until the first pass
        // clears it.
        invalidateAll();
    }
}

/*
 * Wires the help layout to its binding without any data. The constructor finds buttonHelp through
 * the id map, and executeBindings only clears the flags because nothing is bound. invalidateAll
 * and hasPendingBindings still track one flag, so the binding reports a pending pass until the
 * first one has run.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.welmevik.pro.R;

public final class ItemHelpBindingImpl extends ItemHelpBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // buttonHelp is found by id and placed in slot 1; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.buttonHelp, 1);
    }
    public long mDirtyFlags = -1;

    public ItemHelpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemHelpBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0,
            (AppCompatButton) bindings[1]
            );
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        this.setRootTag(_root);
        // Sets the single flag so hasPendingBindings stays true until the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables to read, a pass only clears the pending flag.
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed.
        return false;
    }
}

/*
 * Binds a group list item whose views are looked up once but never filled from data. The
 * constructor resolves the four views and hands them to the base class, then calls invalidateAll
 * so that the first pass is queued at once. executeBindings later only clears the dirty bits.
 * setVariable accepts id 31 and rejects every other id.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;
import com.welmevik.pro.representation.servicepartnergroups.props.GroupProps;

public final class ItemGroupBindingImpl extends ItemGroupBinding {

    public long mDirtyFlags = -1L;

    /**
     * Maps view ids to their slots in the bindings array so that mapBindings can place views that
     * carry no binding expression: noGroup goes in slot 1, expandButton in slot 2 and childLayout
     * in slot 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noGroup, 1);
        sViewsWithIds.put(R.id.expandButton, 2);
        sViewsWithIds.put(R.id.childLayout, 3);
    }

    public ItemGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are four slots, with slot 0 holding the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            // the props variable is accepted but not bound to any view
            GroupProps props = (GroupProps) variable;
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
        synchronized(this) {
            // No view here depends on data, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}

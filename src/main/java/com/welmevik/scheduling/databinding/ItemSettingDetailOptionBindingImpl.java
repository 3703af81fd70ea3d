/*
 * Fills ItemSettingDetailOptionBinding from an inflated tree of two slots: the root RelativeLayout
 * at slot 0 and the picker at slot 1, found by its resource id. No variable is bound, so the dirty
 * mask only records that a pass is pending. invalidateAll sets the mask and executeBindings clears
 * it.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;

public final class ItemSettingDetailOptionBindingImpl extends ItemSettingDetailOptionBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.degreePicker, 1);
    }

    public ItemSettingDetailOptionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array, and the picker's id is the only entry in
        // sViewsWithIds, so slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemSettingDetailOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NumberPicker) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // The root is not listed in sViewsWithIds, so mapBindings finds it by its layout tag;
        // clearing that tag leaves it null.
        this.rootLayout.setTag(null);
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

/*
 * Binds the text of a CommonTextProps onto the title row's TextView and tracks pending work in a
 * bit mask. Bit 1 marks a new props value and bit 2 marks a full invalidation. setProps and
 * invalidateAll set their bit and request a rebind. executeBindings later takes and clears the
 * mask under the lock, and writes the text only when either bit is set.
 */
package com.welmevik.menu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import props.CommonTextProps;

public final class ItemMenuTitleBindingImpl extends ItemMenuTitleBinding {
    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 2 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView1;

    public ItemMenuTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
    }

    @Override
    public void setProps(@Nullable CommonTextProps props) {
        this.mProps = props;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the same lock means a setProps that races with this call marks the
            // mask again for the next pass, so its change is not lost.
            this.mDirtyFlags = 0;
        }

        CommonTextProps props = this.mProps;
        String propsText = null;
        // Example: after construction the mask is 2, and 2 & 3 = 2, so the first pass writes the
        // text; a null props writes null to the view.
        if ((dirtyFlags & 3L) != 0) {
            if (props != null) {
                propsText = props.text;
            }

            TextViewBindingAdapter.setText(this.mboundView1, propsText);
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 31:
                this.setProps((CommonTextProps)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemMenuTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout)bindings[0]);
        this.mDirtyFlags = -1L;
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.menuCellLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}

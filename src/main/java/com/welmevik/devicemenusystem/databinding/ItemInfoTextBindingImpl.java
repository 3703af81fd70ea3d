/*
 * Writes the text field of a CommonTextProps into textView. setProps stores the props and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings, scheduled by requestRebind, copies the
 * text when either bit is set.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import props.CommonTextProps;

public final class ItemInfoTextBindingImpl extends ItemInfoTextBinding {

    public long mDirtyFlags = -1;

    public ItemInfoTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots, both found from the layout without an id map: 0 is the root LinearLayout and
        // 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemInfoTextBindingImpl(
            DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        this.setRootTag(_root);
        // The first full pass writes null text when no props are set yet.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setProps during the pass sets a new
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CommonTextProps props = this.mProps;
        java.lang.String propsText = null;
        if ((dirtyFlags & 3L) != 0) {

            // Reads the public field directly rather than a getter; null props leave the text
            // null, which clears the view.
            if (props != null) {
                // read props.text
                propsText = props.text;
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, propsText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 31 is accepted; other ids return false.
        if (31 == variableId) {
            setProps((CommonTextProps) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProps(CommonTextProps Props) {
        this.mProps = Props;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change requests a rebind.
        return false;
    }
}

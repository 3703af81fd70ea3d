/*
 * Writes the text of an InfoParameterProps into textView2. setProps stores the props and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings, scheduled by requestRebind, copies
 * props.getText() when either bit is set. dateProps is found through the id map but gets no value
 * here.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.props.InfoParameterProps;
import com.welmevik.pro.R;

public final class ItemInfoParameterBindingImpl extends ItemInfoParameterBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // dateProps goes to slot 2 by id; slot 0 is the root LinearLayout and slot 1 is textView2.
        sViewsWithIds.put(R.id.dateProps, 2);
    }

    public long mDirtyFlags = -1;

    public ItemInfoParameterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemInfoParameterBindingImpl(
            DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The base constructor takes dateProps before textView2, so slot 2 is passed first;
        // swapping them would bind the text to the other view.
        super(_bindingComponent, _root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView2.setTag(null);
        this.setRootTag(_root);
        // Starts with the full-rebind bit, so the first pass runs even without props.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a setProps made during the pass from
        // being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InfoParameterProps props = this.mProps;
        java.lang.String propsText = null;
        // Null props give null text, which clears textView2.
        if ((dirtyFlags & 3L) != 0) {

            if (props != null) {
                // read props.text
                propsText = props.getText();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.textView2, propsText);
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
        // Only id 31 is handled; other ids return false.
        if (31 == variableId) {
            setProps((InfoParameterProps) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProps(InfoParameterProps Props) {
        this.mProps = Props;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed field by field.
        return false;
    }
}

/*
 * Shows the text of a HeaderProps in one TextView. setProps stores the props and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings, run after requestRebind, writes props.getText()
 * into mboundView1 when either bit is set.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.props.HeaderProps;

public final class ItemHeaderBindingImpl extends ItemHeaderBinding {

    /**
     * The only bound child, held in slot 1 of the bindings array; slot 0 is the root FrameLayout.
     */
    public final TextView mboundView1;

    public long mDirtyFlags = -1L;

    public ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemHeaderBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0);
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(_root);
        // The first full pass runs even without props and leaves the text null.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setProps during the pass sets a new bit
        // and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderProps props = this.mProps;
        java.lang.String propsText = null;
        if ((dirtyFlags & 3L) != 0) {

                // Null props give null text, which clears the header.
                if (props != null) {
                    // read props.text
                    propsText = props.getText();
                }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, propsText);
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 31 maps to setProps; other ids return false.
        if (31 == variableId) {
            setProps((HeaderProps) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProps(HeaderProps Props) {
        this.mProps = Props;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever requests a rebind.
        return false;
    }
}

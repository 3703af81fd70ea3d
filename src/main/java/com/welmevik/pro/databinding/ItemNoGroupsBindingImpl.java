/*
 * Fills a single text view with the text of a NoGroupProps. setProps stores the props, sets bit
 * 0x1 and queues a rebind, and executeBindings then reads props.text and writes it to the view.
 * The constructor queues the first pass through invalidateAll, which sets bit 0x2.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.representation.servicepartnergroups.props.NoGroupProps;

public final class ItemNoGroupsBindingImpl extends ItemNoGroupsBinding {

    public long mDirtyFlags = -1L;

    public final TextView mboundView1;

    public ItemNoGroupsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are two slots, 0 for the root layout and 1 for the text view. No id table is
        // needed because both are bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemNoGroupsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        LinearLayout parentLayout = (LinearLayout) bindings[0];
        parentLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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
            setProps((NoGroupProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProps(NoGroupProps Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoGroupProps props = mProps;
        java.lang.String propsText = null;

        // Mask 0x3 covers both a new props value and a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null props, propsText stays null and that null is what the text view
                // receives.
                if (props != null) {
                    // read props.text
                    propsText = props.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, propsText);
        }
    }
}

/*
 * Fills a mode info card from a ModeInfoProps object. setProps stores the object, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings writes the parameter name into parameterName and
 * the display value into parameterUnit. invalidateAll uses bit 0x2, and the mask 0x3 means either
 * a new props object or a full refresh rewrites both texts.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

public final class ItemModeInfoBindingImpl extends ItemModeInfoBinding  {

    public ItemModeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Gathers 3 tagged views: slot 0 is the MaterialCardView root, 1 is parameterName and 2 is
        // parameterUnit; no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemModeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        this.parameterName.setTag(null);
        this.parameterUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first bind after construction and any later full refresh.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 31 is accepted; it goes to setProps, matching the id that setProps announces.
        if (31 == variableId) {
            setProps((com.welmevik.scheduling.schedulemode.props.ModeInfoProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProps(com.welmevik.scheduling.schedulemode.props.ModeInfoProps Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welmevik.scheduling.schedulemode.props.ModeInfoProps props = mProps;
        java.lang.String propsDisplayValue = null;
        java.lang.String propsParameterName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null props both strings stay null and both TextViews get null text, so the
                // card shows empty labels rather than old values.
                if (props != null) {
                    // read props.displayValue
                    propsDisplayValue = props.getDisplayValue();
                    // read props.parameterName
                    propsParameterName = props.getParameterName();
                }
        }
        // A change inside the props object reaches the views only through another setProps call,
        // since nothing in props is observed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parameterName, propsParameterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parameterUnit, propsDisplayValue);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}

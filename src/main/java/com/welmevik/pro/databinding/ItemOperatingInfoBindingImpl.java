/*
 * Binds an OperatingInfoProps object to a row of two TextViews, the title and the display value.
 * setProps stores the object, sets dirty bit 0x1 and asks the base class for a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bitmask under a lock
 * and then copies both strings into the views. The constructor ends with invalidateAll, so the
 * first pass writes both views even if props is never set.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.representation.operatinginfo.props.OperatingInfoProps;

public final class ItemOperatingInfoBindingImpl extends ItemOperatingInfoBinding {

    public ItemOperatingInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root for 3 slots: 0 is the RelativeLayout root, 1 the title and 2
        // the value. The casts in the private constructor depend on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemOperatingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clearing the tags removes the markers the binding layout used to find these views once
        // they are mapped.
        this.textViewTitle.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for everything. executeBindings tests it together with the props bit
            // under the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 31 is the id this class uses for props, and the same id goes to notifyPropertyChanged.
        // Any other id returns false, meaning the variable is not used here.
        if (31 == variableId) {
            setProps((OperatingInfoProps) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProps(@Nullable OperatingInfoProps Props) {
        this.mProps = Props;
        synchronized(this) {
            // The bit is OR-ed in, not assigned, so a pending full invalidation (0x2) is kept.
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
            // The flags are copied and cleared in one locked step. A setProps during the pass then
            // sets a fresh bit and requests another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        String propsTitle = null;
        OperatingInfoProps props = mProps;
        String propsDisplayValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // If props is null, both strings stay null and are still written, so the views are
                // cleared rather than left showing old text.
                if (props != null) {
                    // read props.title
                    propsTitle = props.getTitle();
                    // read props.displayValue
                    propsDisplayValue = props.getDisplayValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTitle, propsTitle);
            TextViewBindingAdapter.setText(this.tvValue, propsDisplayValue);
        }
    }
    /**
     * All bits start set, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the mask to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): props
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a BooleanProps to one Switch inside a FrameLayout root. setProps stores the props and sets
 * bit 0x1, and invalidateAll sets 0x2. Either bit makes the next executeBindings copy the title,
 * checked state and enabled state onto the switch. Nothing is observed, so later changes inside
 * the same props object reach the switch only after setProps or invalidateAll is called again.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.props.BooleanProps;

public final class ItemBooleanBindingImpl extends ItemBooleanBinding {

    public ItemBooleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No ID map is passed. Both views are found through their binding tags, the root in slot 0
        // and the switch in slot 1, and the constructor clears those tags right after.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemBooleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Switch) bindings[1]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.switchButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id that setProps passes to notifyPropertyChanged. Other ids return false.
        if (31 == variableId) {
            setProps((BooleanProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProps(@Nullable BooleanProps Props) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propsTitle = null;
        boolean propsEnabled = false;
        BooleanProps props = mProps;
        boolean propsChecked = false;

        // 0x3 covers both a new props (0x1) and a full invalidate (0x2). With null props the
        // defaults apply: unchecked, disabled and no text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (props != null) {
                    // read props.title
                    propsTitle = props.getTitle();
                    // read props.checked
                    propsChecked = props.getChecked();
                    // read props.enabled
                    propsEnabled = props.getEnabled();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the switch only when the value
            // differs, so an unchanged state does not fire its checked-change listener again.
            CompoundButtonBindingAdapter.setChecked(this.switchButton, propsChecked);
            this.switchButton.setEnabled(propsEnabled);
            TextViewBindingAdapter.setText(this.switchButton, propsTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): props
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills ItemSettingDetailToggleBinding from a four-slot view tree: slot 0 is the root
 * LinearLayout, and the label, switch and view2 are found through sViewsWithIds. It accepts a
 * props variable under id 31 and reserves one observable slot, but no view is written from the
 * props, so executeBindings only clears the dirty mask. Bit 0x1 marks a props change reported
 * through onFieldChange, and bit 0x2 marks a full invalidation.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welmevik.pro.R;
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailToggleProps;

public final class ItemSettingDetailToggleBindingImpl extends ItemSettingDetailToggleBinding {

    /**
     * All bits are set until the constructor's invalidateAll replaces the mask with 0x2.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.detailsToggleLabel, 1);
        sViewsWithIds.put(R.id.detailsToggleButton, 2);
        sViewsWithIds.put(R.id.view2, 3);
    }

    public ItemSettingDetailToggleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemSettingDetailToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which onFieldChange routes to
        // onChangeProps.
        super(bindingComponent, root, 1
            , (SwitchMaterial) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 is accepted, and the cast throws ClassCastException if the value is not a
        // SettingDetailToggleProps. Any other id returns false, which tells the caller the
        // variable does not belong to this binding.
        if (31 == variableId) {
            // nothing in the layout is bound to the props; only the type is checked
            SettingDetailToggleProps props = (SettingDetailToggleProps) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProps((SettingDetailToggleProps) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProps(SettingDetailToggleProps Props, int fieldId) {
        // Only fieldId 0 sets the mask and reports a change; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

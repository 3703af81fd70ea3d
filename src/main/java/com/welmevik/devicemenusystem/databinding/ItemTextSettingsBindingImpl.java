/*
 * Binds TextSettingsProps to the text-settings row. The title view gets the props' text, and the
 * edit field gets its enabled state, maximum length and displayed text. setProps sets dirty bit
 * 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock and
 * applies all four values when either bit is present. The outer input layout is only located and
 * exposed.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.devicemenusystem.props.TextSettingsProps;
import com.welmevik.pro.R;

/**
 * Generated implementation of ItemTextSettingsBinding.
 */
public final class ItemTextSettingsBindingImpl extends ItemTextSettingsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the input layout is found by id, in slot 3.
        sViewsWithIds.put(R.id.inputTextView, 3);
    }
    /**
     * All bits are set at first, then replaced in the constructor by invalidateAll's 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemTextSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the title, 2 the edit field and 3 the input layout,
        // matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemTextSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (TextInputLayout) bindings[3]
        , (TextInputEditText) bindings[2]
        , (TextView) bindings[1]
        );
        // Tags are cleared on the edit field, the root and the title, the three views that bind
        // data or form the root.
        this.inputViewEditText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Queues the first pass, which applies props or the null defaults.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 matches the 0x3 mask, so a full refresh reapplies all four values.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a setProps that arrives during
            // the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propsText = null;
        // These defaults apply when props are null: both strings null, length 0 and enabled false.
        int propsMaxLength = 0;
        java.lang.String propsHint = null;
        TextSettingsProps props = mProps;
        boolean propsEnabled = false;
        // dirty flag
        if ((dirtyFlags & 0x3L) != 0) {
            // All four getters run together, so a change to any props field shows only after a new
            // setProps or invalidateAll.
            if (props != null) {
                propsText = props.getText();
                propsMaxLength = props.getMaxLength();
                propsHint = props.getHint();
                propsEnabled = props.getEnabled();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // With null props the field ends up disabled.
            this.inputViewEditText.setEnabled(propsEnabled);
            TextViewBindingAdapter.setMaxLength(this.inputViewEditText, propsMaxLength);
            TextViewBindingAdapter.setText(this.inputViewEditText, propsHint);
            TextViewBindingAdapter.setText(this.titleTextView, propsText);
        }
    }
    /**
     * Sets the props (id 31).
     *
     * @param variableId id of the variable
     * @param variable new value
     * @return whether the variable id is known to this binding
     */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            boolean variableSet = true;
            if (31 == variableId) {
                setProps((TextSettingsProps) variable);
            }
            else {
                // Any other id is reported as not set.
                variableSet = false;
            }
            return variableSet;
        }

        @Override
        public void setProps(@Nullable TextSettingsProps props) {
            this.mProps = props;
            synchronized(this) {
                // The OR keeps a pending 0x2; either bit passes the 0x3 mask. For example, 0x2
                // becomes 0x3 here, and one pass handles both.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
        }

    /**
     * No observable fields are bound, so a field change never needs a rebind.
     *
     * @return always false
     */
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }
}

// flag mapping
//   flag 0 (0x1L): props
//   flag 1 (0x2L): null
//   flag mapping end

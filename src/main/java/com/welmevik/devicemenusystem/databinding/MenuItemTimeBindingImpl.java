/*
 * Binds a MenuTimeProps object to the menu_item_time layout, writing the props' text into
 * textView6 whenever setProps or invalidateAll marks the binding dirty and the base class runs
 * executeBindings. The dirty bits in mDirtyFlags are changed under a lock on this instance:
 * setProps sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings takes and zeroes them
 * before it reads mProps.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.props.MenuTimeProps;
import com.welmevik.pro.R;

public final class MenuItemTimeBindingImpl extends MenuItemTimeBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // valueTextView is found by its id rather than by a tag, and it lands in slot 2 of the
        // three-slot bindings array.
        sViewsWithIds.put(R.id.valueTextView, 2);
    }

    public MenuItemTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MenuItemTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.textView6.setTag(null);
        setRootTag(root);
        // Forces a first rebind with bit 0x2, so textView6 is filled even before any props arrive.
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
        // Only the props id 31 is accepted; for any other id the method returns false and leaves
        // mProps unchanged.
        if (31 == variableId) {
            setProps((MenuTimeProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProps(@Nullable MenuTimeProps Props) {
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
        String propsText = null;
        MenuTimeProps props = mProps;

        // With props null, propsText stays null and textView6 gets null text. For example, after
        // invalidateAll alone dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the view is written
        // from whatever mProps holds.
        if ((dirtyFlags & 0x3L) != 0) {
                if (props != null) {
                    // read props.text
                    propsText = props.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView6, propsText);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): props
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills a time-settings row from a TimeSettingsProps. setProps stores the props and sets a dirty
 * bit, the base binding schedules a rebind, and executeBindings copies the props' text and
 * formatted time into two text views. The dirty bits in mDirtyFlags are changed under a lock on
 * this instance.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicemenusystem.props.TimeSettingsProps;
import com.welmevik.pro.R;

public final class ItemTimeSettingsBindingImpl extends ItemTimeSettingsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.timePicker, 3);
    }

    /**
     * Starts fully set, but the constructor's invalidateAll replaces it with 0x2, so the first
     * rebind writes both text views even if props was never set.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): props
        flag 1 (0x2L): null
    flag mapping end*/
    
    public ItemTimeSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemTimeSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TimePicker) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.textView6.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 31 matches the id that setProps reports through notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (31 == variableId) {
            setProps((TimeSettingsProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProps(TimeSettingsProps props) {
        this.mProps = props;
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
        // Copying and zeroing the flags in one locked step means a setProps that arrives later in
        // this method sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textOfText = null;
        String textOftimeFormatted = null;
        TimeSettingsProps props = mProps;
        
        // The 0x3 mask covers the props bit and the invalidate-all bit. After setProps alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so both texts are read; with props null both views
        // get null text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read props.text
            textOfText = (props != null) ? props.getText() : null;
            // read props.timeFormatted
            textOftimeFormatted = (props != null) ? props.getTimeFormatted() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView6, textOfText);
            TextViewBindingAdapter.setText(this.valueTextView, textOftimeFormatted);
        }
    }
}

/*
 * Binds the simple settings row by writing the title string into its one text view. Changes set
 * bits in mDirtyFlags: 0x1 when the title is set and 0x2 for a full invalidate. executeBindings
 * swaps those bits for zero under the lock before it applies them.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemSettingSimpleBindingImpl extends ItemSettingSimpleBinding {
    public long mDirtyFlags;

    public ItemSettingSimpleBindingImpl(DataBindingComponent component, View view) {
        // Two slots and no id map: slot 0 is the root RelativeLayout and slot 1 the title text
        // view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private ItemSettingSimpleBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1]);
        // All bits set until invalidateAll replaces them with 0x2 just below.
        mDirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        titleTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 39 routes to setTitle; any other id reports false.
        if (39 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear dirty flags atomically
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Cache field values!
        String title = this.mTitle;

        // True for flags 1 (title set) or 2 (invalidated); after a rebind with no new changes the
        // flags are 0 and the text view is left alone.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, title);
        }
    }

}

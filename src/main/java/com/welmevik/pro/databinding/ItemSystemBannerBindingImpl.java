/*
 * Binds a SystemsBannerProps title into the one TextView of a banner row. setProps stores the
 * value, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings swaps
 * the bitmask for zero under the lock and, if either bit is set, writes the title. The constructor
 * ends with invalidateAll so the first pass always writes the text.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.pro.representation.systems.props.SystemsBannerProps;

public final class ItemSystemBannerBindingImpl extends ItemSystemBannerBinding {

    @NonNull
    public final TextView mboundView1;

    public ItemSystemBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 2 slots: the RelativeLayout root at 0 and the title TextView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSystemBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for everything and falls in the mask 0x3 that executeBindings tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 31 is the props id, the same one passed to notifyPropertyChanged; any other id returns
        // false.
        if (31 == variableId) {
            setProps((SystemsBannerProps) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProps(@Nullable SystemsBannerProps Props) {
        this.mProps = Props;
        synchronized (this) {
            // The bit is OR-ed in so a pending full invalidation is kept.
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
            // Clearing under the lock means a setProps during the pass schedules another rebind
            // instead of being lost.
            mDirtyFlags = 0;
        }
        String propsTitle = null;
        SystemsBannerProps props = mProps;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // If props is null the title stays null and is still written, clearing the view.
                if (props != null) {
                    // read props.title
                    propsTitle = props.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, propsTitle);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): props
        flag 1 (0x2L): null
    flag mapping end*/
}

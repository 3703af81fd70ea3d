/*
 * Binds the mode configuration layout, which has no variables and no observed fields, so a binding
 * pass only clears the dirty mask. invalidateAll sets the mask to 1 and requests a rebind, which
 * makes hasPendingBindings return true until the next executeBindings.
 */
package com.welmevik.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.R;

public final class FragmentEditModeConfigurationBindingImpl extends FragmentEditModeConfigurationBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        FragmentEditModeConfigurationBindingImpl.sViewsWithIds.put(R.id.modeConfigMenu, 1);
    }

    public FragmentEditModeConfigurationBindingImpl(DataBindingComponent component, View view) {
        // Two slots: the root LinearLayout at 0 and the mapped menu at 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, (ViewDataBinding.IncludedLayouts)null, FragmentEditModeConfigurationBindingImpl.sViewsWithIds));
    }

    private FragmentEditModeConfigurationBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The local field count is 0 because nothing is observed, so onFieldChange always returns
        // false.
        super(component, view, 0, (RecyclerView)bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no bound expressions, clearing the mask is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}

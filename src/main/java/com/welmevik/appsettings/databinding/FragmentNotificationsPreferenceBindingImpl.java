/*
 * Binds a layout whose root is a LinearLayout holding one RecyclerView, with no variables and no
 * observed data. The constructor finds the views through mapBindings, hands the RecyclerView to
 * the base class and forces one rebind. After that, executeBindings only clears the dirty flags,
 * and only invalidateAll sets them again.
 */
package com.welmevik.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.R;

public final class FragmentNotificationsPreferenceBindingImpl extends FragmentNotificationsPreferenceBinding {
    public long mDirtyFlags;
    /**
     * Maps the RecyclerView's resource id to slot 1 of the bindings array, while slot 0 holds the
     * root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    public FragmentNotificationsPreferenceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }

    /**
     * There are no expressions to evaluate, so a rebind only clears the pending flag and makes
     * hasPendingBindings return false.
     */
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private FragmentNotificationsPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
        this.mDirtyFlags = -1L;
        LinearLayout rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the initial -1 with 1 and requests the first rebind.
        this.invalidateAll();
    }

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.notificationsRecyclerView, 1);
    }
}

/*
 * Concrete binding for the chart parameter row, which has no bound variables: it maps views into
 * fields and tracks only whether a rebind is pending. The static id table tells mapBindings which
 * array slot each view with an id goes into, and the private constructor then hands those slots to
 * the base class and clears the root's tag. mDirtyFlags is read and written under the object's own
 * lock.
 */
package com.welmevik.history.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;

public final class ItemChartParameterBindingImpl extends ItemChartParameterBinding {
    /**
     * Slot 0 of the bindings array is the root, so the ids take slots 1 to 3, and the array size
     * of 4 passed to mapBindings has to match.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so a newly built binding reports pending work; invalidateAll then sets it to 1,
     * and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.imgLineChart, 1);
        sViewsWithIds.put(R.id.imgAreaChart, 2);
        sViewsWithIds.put(R.id.parameterLabel, 3);
    }

    public ItemChartParameterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (IncludedLayouts) null, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only clears the pending state
            // that hasPendingBindings reports.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored, since the layout declares no variables.
        return true;
    }

    private ItemChartParameterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Per the id table, slot 2 holds imgAreaChart and slot 1 holds imgLineChart, so the
        // argument order differs from the slot order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

/*
 * Implements the scanner binding, which has no bound variables. It finds the scanner view and the
 * button by id and hands them to FragmentScannerBinding. A single dirty bit only records whether a
 * rebind is pending: invalidateAll sets it and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view.
 */
package com.welmevik.productregistration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.pro.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class FragmentScannerBindingImpl extends FragmentScannerBinding {

    /**
     * Shared by every instance, and filled once when the class loads, before any constructor runs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.scannerView, 1);
        sViewsWithIds.put(R.id.enterManuallyButton, 2);
    }

    /**
     * Starts with every bit set, so a new binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1 and executeBindings clears it to zero.
     */
    public long mDirtyFlags = -1L;

    public FragmentScannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds a three-slot array from the root: slot 0 holds the root layout, and slots 1 and 2
        // hold the views whose ids are listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (ZXingScannerView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view, so the root can later be used to look this binding
        // up.
        setRootTag(root);
        // Marks the binding dirty right away, so the first rebind runs even though no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The lock keeps the write from interleaving with hasPendingBindings or
                // executeBindings running on another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view reads a variable here, so executing the bindings only resets the pending
            // flag to zero.
            mDirtyFlags = 0;
        }
    }
}

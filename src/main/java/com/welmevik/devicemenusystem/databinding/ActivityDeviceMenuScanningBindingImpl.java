/*
 * Concrete binding for the scanning layout. It locates the root FrameLayout and the scanner view
 * in the inflated tree and hands the scanner to the base class. It keeps a dirty-flag word but
 * binds no data, so a binding pass only clears the flag.
 */
package com.welmevik.devicemenusystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welmevik.pro.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityDeviceMenuScanningBindingImpl extends ActivityDeviceMenuScanningBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The scanner view is found by its ID and lands in slot 1 of the array that mapBindings
        // returns. The root takes slot 0, which is why the constructor asks for two slots.
        sViewsWithIds.put(R.id.scannerView, 1);
    }

    public ActivityDeviceMenuScanningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityDeviceMenuScanningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ZXingScannerView) bindings[1]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view once the root's layout tag has been cleared, so the
        // binding can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this layout uses. Setting it makes hasPendingBindings
            // report true until executeBindings resets the word to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}

/*
 * Binds the barcode-scanner layout, which exposes only its ZXingScannerView. It observes no fields
 * and updates no views, so a binding pass only clears the pending bits. The user manager passed in
 * as a variable is stored but triggers no rebind.
 */
package com.welmevik.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmevik.core.utils.manager.user.IUserManager;
import com.welmevik.pro.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class FragmentSpareScannerBindingImpl extends FragmentSpareScannerBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public FragmentSpareScannerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Finds 2 views: the root FrameLayout at slot 0 and the scanner view at slot 1, mapped by
        // id in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private FragmentSpareScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0, (ZXingScannerView) bindings[1]);
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Id 43 stores the user manager directly, without setting dirty bits or requesting a rebind;
     * other ids return false.
     */
    public final boolean setVariable(int variableId, Object variable) {
        if (43 != variableId) {
            return false;
        }
        this.mUserManager = (IUserManager) variable;
        return true;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag used; it keeps hasPendingBindings true until executeBindings
            // clears it.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.scannerView, 1);
    }
}

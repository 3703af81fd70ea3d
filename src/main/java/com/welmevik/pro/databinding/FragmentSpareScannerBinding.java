/*
 * Base binding for the scanner layout: keeps the scanner view found in the layout and a bindable
 * user manager that the implementation assigns through setVariable.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.core.utils.manager.user.IUserManager;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class FragmentSpareScannerBinding extends ViewDataBinding {
    @Bindable
    protected IUserManager mUserManager;
    public final ZXingScannerView scannerView;

    public FragmentSpareScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ZXingScannerView scannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scannerView = scannerView;
    }
}

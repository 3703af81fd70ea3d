/*
 * Declares the binding for the QR device info scanning screen. It exposes the help button, the
 * positive button, the ZXing scanner view and a bindable listener. A concrete subclass routes the
 * two button clicks to that listener.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.devicediscovery.wificonfiguration.qrscanning.IDeviceInfoScanningListener;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class FragmentDeviceInfoScanningBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton helpButton;

    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final ZXingScannerView scannerView;

    /**
     * Null until setListener stores one; the subclass's click callbacks read this field when each
     * click happens.
     */
    @Bindable
    protected IDeviceInfoScanningListener mListener;

    public FragmentDeviceInfoScanningBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton helpButton, AppCompatButton positiveButton, ZXingScannerView scannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpButton = helpButton;
        this.positiveButton = positiveButton;
        this.scannerView = scannerView;
    }

    public abstract void setListener(@Nullable IDeviceInfoScanningListener listener);

    @Nullable
    public IDeviceInfoScanningListener getListener() {
      return mListener;
    }
}

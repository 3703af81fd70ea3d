/*
 * Abstract binding for the scanning activity layout. It exposes the layout's one ZXingScannerView
 * as a final field, which the constructor fills from the view a subclass hands in.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class ActivityDeviceMenuScanningBinding extends ViewDataBinding {
  @NonNull
  public final ZXingScannerView scannerView;

  public ActivityDeviceMenuScanningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZXingScannerView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scannerView = scannerView;
  }
}

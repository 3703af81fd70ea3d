/*
 * Defines a binding that exposes a barcode scanner view and an enter-manually button as public
 * final fields. A subclass passes both views into the constructor, along with the binding
 * component, the root and the local field count.
 */
package com.welmevik.productregistration.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class FragmentScannerBinding extends ViewDataBinding {
  public final AppCompatButton enterManuallyButton;

  public final ZXingScannerView scannerView;

  public FragmentScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton enterManuallyButton, ZXingScannerView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterManuallyButton = enterManuallyButton;
    this.scannerView = scannerView;
  }
}

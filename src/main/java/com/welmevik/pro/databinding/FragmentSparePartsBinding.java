/*
 * Declares the typed views of the spare parts layout, the serial number fields, their input
 * layouts and the barcode and shop buttons, together with two bindable variables: a click listener
 * and a view model. The setters are abstract and the getters return the stored fields as they are,
 * null until assigned.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.pro.representation.spareparts.utils.ISparePartsOnClickListener;
import com.welmevik.pro.representation.spareparts.viewmodel.ISparePartsViewModel;

public abstract class FragmentSparePartsBinding extends ViewDataBinding {
    public final AppCompatButton barcodeButton;
    public final TextInputLayout confirmSerialNumber;
    public final TextInputEditText confirmSerialNumberEditText;
    public final AppCompatButton goToShop;
    /**
     * Protected and bindable, so a subclass setter can assign it and report the change;
     * getListener may return null.
     */
    @Bindable
    protected ISparePartsOnClickListener mListener;
    @Bindable
    protected ISparePartsViewModel mViewmodel;
    public final TextInputEditText serialNumberEditText;

    /**
     * Receives the view references once at construction; the fields are final, so a binding never
     * switches to other views.
     */
    public FragmentSparePartsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton barcodeButton, ImageView barcodeScanner, TextView barcodeText, TextInputLayout confirmSerialNumber, TextInputEditText confirmSerialNumberEditText, AppCompatButton goToShop, TextView manualText, TextView orText, TextInputLayout serialNumber, TextInputEditText serialNumberEditText) {
        super(bindingComponent, root, localFieldCount);
        this.barcodeButton = barcodeButton;
        this.confirmSerialNumber = confirmSerialNumber;
        this.confirmSerialNumberEditText = confirmSerialNumberEditText;
        this.goToShop = goToShop;
        this.serialNumberEditText = serialNumberEditText;
    }

    public abstract void setListener(ISparePartsOnClickListener listener);

    public abstract void setViewmodel(ISparePartsViewModel viewmodel);

  @Nullable
  public ISparePartsOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public ISparePartsViewModel getViewmodel() {
    return mViewmodel;
  }
}

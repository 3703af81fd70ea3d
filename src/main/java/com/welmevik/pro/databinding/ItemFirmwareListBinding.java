/*
 * Holds the six views and the two bindable variables of a firmware list row: the row's
 * FirmwareItemProps and the list's IFirmwareListViewModel. The views are final fields filled once
 * by the constructor. The variables are written by the abstract setters, which the subclass
 * implements so that they also flag a rebind. The getters read the variables back.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFirmwareListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonDelete;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonDownload;
    @NonNull
    public final android.widget.TextView textViewCurrentVersion;
    @NonNull
    public final android.widget.TextView textViewFirmwareDesc;
    @NonNull
    public final android.widget.TextView textViewFirmwareName;
    @NonNull
    public final android.widget.TextView textViewNewVersion;
    // variables
    @Bindable
    @Nullable
    protected com.welmevik.pro.representation.firmware.FirmwareItemProps mFirmwareItemProps;
    /**
     * Protected so the subclass setters can assign it directly; it stays null until setViewModel
     * is called.
     */
    @Bindable
    @Nullable
    protected com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.IFirmwareListViewModel mViewModel;

    public ItemFirmwareListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton buttonDelete
        , androidx.appcompat.widget.AppCompatButton buttonDownload
        , android.widget.TextView textViewCurrentVersion
        , android.widget.TextView textViewFirmwareDesc
        , android.widget.TextView textViewFirmwareName
        , android.widget.TextView textViewNewVersion
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDelete = buttonDelete;
        this.buttonDownload = buttonDownload;
        this.textViewCurrentVersion = textViewCurrentVersion;
        this.textViewFirmwareDesc = textViewFirmwareDesc;
        this.textViewFirmwareName = textViewFirmwareName;
        this.textViewNewVersion = textViewNewVersion;
    }

    /**
     * ItemFirmwareListBindingImpl stores the value, sets dirty bit 0x1 and requests a rebind, so
     * the row texts and button visibilities are recomputed.
     */
    public abstract void setFirmwareItemProps(@Nullable com.welmevik.pro.representation.firmware.FirmwareItemProps firmwareItemProps);

    /**
     * In ItemFirmwareListBindingImpl this sets only bit 0x2, which executeBindings never tests,
     * because the view model is read only when a button is clicked.
     */
    public abstract void setViewModel(@Nullable com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.IFirmwareListViewModel viewModel);

    @Nullable
    public com.welmevik.pro.representation.firmware.FirmwareItemProps getFirmwareItemProps() {
        return mFirmwareItemProps;
    }

    @Nullable
    public com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.IFirmwareListViewModel getViewModel() {
        return mViewModel;
    }
}

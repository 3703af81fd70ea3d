/*
 * Declares the scanning screen's binding: the views the screen uses, kept as fields, and two
 * bindable variables, a scanning view model and a user manager. FragmentDeviceScanningBindingImpl
 * supplies the setters for both variables. The constructor only stores views, so both variables
 * are null until a setter runs.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welmevik.core.utils.manager.user.IUserManager;
import com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel;

public abstract class FragmentDeviceScanningBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnHelp;
    @NonNull
    public final TextView noDeviceTextView;

    /**
     * Written by the subclass's setViewModel and read through getViewModel; it is null until set.
     */
    @Bindable
    protected IDeviceScanningViewModel mViewModel;

    /**
     * Set through setUserManager; the subclass reads it while binding to pick the no-device text's
     * visibility and the positive button's label.
     */
    @Bindable
    protected IUserManager mUserManager;

    @NonNull
    public final AppCompatButton positiveButton;
    @NonNull
    public final RecyclerView recyclerViewDevices;
    @NonNull
    public final TextView scanDeviceStateTextView;

    /**
     * Of the six views passed in, dividerView is the only one not kept in a field.
     */
    public FragmentDeviceScanningBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull MaterialButton btnHelp,
                                         @NonNull View dividerView, @NonNull TextView noDeviceTextView, @NonNull AppCompatButton positiveButton,
                                         @NonNull RecyclerView recyclerViewDevices, @NonNull TextView scanDeviceStateTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHelp = btnHelp;
        this.noDeviceTextView = noDeviceTextView;
        this.positiveButton = positiveButton;
        this.recyclerViewDevices = recyclerViewDevices;
        this.scanDeviceStateTextView = scanDeviceStateTextView;
    }

    public abstract void setViewModel(@Nullable IDeviceScanningViewModel viewModel);

    public abstract void setUserManager(@Nullable IUserManager userManager);

    @Nullable
    public IDeviceScanningViewModel getViewModel() {
      return mViewModel;
    }

    @Nullable
    public IUserManager getUserManager() {
      return mUserManager;
    }
}

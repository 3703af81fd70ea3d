/*
 * Declares the Wi-Fi configuration screen's binding. It keeps the connect button, the SSID and
 * password input layouts, the network spinner and its icon, and the cellular text as fields. It
 * also holds one bindable IWifiConfigurationViewModel, set through the abstract setViewModel and
 * read back by getViewModel.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welmevik.devicediscovery.wificonfiguration.viewmodel.IWifiConfigurationViewModel;

public abstract class FragmentWifiConfigurationBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonConnect;
    @NonNull
    public final TextInputLayout editTextPassword;
    @NonNull
    public final TextInputLayout editTextSSID;

    /**
     * Protected so a subclass's setViewModel can store it; getViewModel returns null until that
     * happens.
     */
    @Bindable
    protected IWifiConfigurationViewModel mViewModel;

    @NonNull
    public final Spinner spinnerNetwork;
    @NonNull
    public final ImageView spinnerNetworkIcon;
    @NonNull
    public final TextView useCellularClickableText;

    /**
     * Nine views are passed in; textView, relativeLayout and textView2 are not stored and have no
     * fields.
     */
    public FragmentWifiConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AppCompatButton buttonConnect,
                                            @NonNull TextInputLayout editTextPassword, @NonNull TextInputLayout editTextSSID, @NonNull TextView textView, @NonNull Spinner spinnerNetwork,
                                            @NonNull ImageView spinnerNetworkIcon, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView2,
                                            @NonNull TextView useCellularClickableText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonConnect = buttonConnect;
        this.editTextPassword = editTextPassword;
        this.editTextSSID = editTextSSID;
        this.spinnerNetwork = spinnerNetwork;
        this.spinnerNetworkIcon = spinnerNetworkIcon;
        this.useCellularClickableText = useCellularClickableText;
    }

    public abstract void setViewModel(@Nullable IWifiConfigurationViewModel viewModel);

    @Nullable
    public IWifiConfigurationViewModel getViewModel() {
      return mViewModel;
    }
}

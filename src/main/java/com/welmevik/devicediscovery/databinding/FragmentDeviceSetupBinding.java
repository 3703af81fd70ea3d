/*
 * Declares the setup screen's binding: its three buttons are kept as fields, next to one bindable
 * listener. FragmentDeviceSetupBindingImpl implements the abstract setListener that stores the
 * listener. getListener returns null until then.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.devicediscovery.onboarding.IDeviceSetupListener;

public abstract class FragmentDeviceSetupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton connectedDevicesButton;
    @NonNull
    public final MaterialButton helpButton;

    /**
     * Protected so the subclass setter can store it; the subclass reads it each time a button is
     * clicked.
     */
    @Bindable
    protected IDeviceSetupListener mListener;

    @NonNull
    public final AppCompatButton scanQRCodeButton;

    /**
     * Eight views are passed in but only the three buttons are kept; the text, image and divider
     * views have no fields.
     */
    public FragmentDeviceSetupBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView connectDeviceTextView,
                                      @NonNull AppCompatButton connectedDevicesButton, @NonNull View firstDivider, @NonNull MaterialButton helpButton, @NonNull ImageView imageView,
                                      @NonNull AppCompatButton scanQRCodeButton, @NonNull TextView scanQRText, @NonNull View secondDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectedDevicesButton = connectedDevicesButton;
        this.helpButton = helpButton;
        this.scanQRCodeButton = scanQRCodeButton;
    }

    public abstract void setListener(@Nullable IDeviceSetupListener listener);

    @Nullable
    public IDeviceSetupListener getListener() {
      return mListener;
    }
}

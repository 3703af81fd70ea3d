/*
 * Base type of a data binding for a Wi-Fi settings screen. It keeps the continue, help and
 * show-settings buttons as fields and holds a listener and a pairing view model as bindable
 * variables. The constructor accepts wifiSettingsTextView but does not store it. Subclasses define
 * what setListener does, and getListener returns the value last stored in mListener.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.devicediscovery.pairing.viewmodel.IDevicePairingViewModel;
import com.welmevik.devicediscovery.wificonfiguration.wifisettings.IWifiSettingsListener;

public abstract class FragmentWifiSettingsBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final AppCompatButton showSettingsButton;

  @Bindable
  protected IWifiSettingsListener mListener;

  @Bindable
  protected IDevicePairingViewModel mViewModel;

  public FragmentWifiSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton continueButton, MaterialButton helpButton, TextView wifiSettingsTextView,
      AppCompatButton showSettingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.helpButton = helpButton;
    this.showSettingsButton = showSettingsButton;
  }

  /**
   * Implementations must write mListener for getListener to see the new value.
   */
  public abstract void setListener(@Nullable IWifiSettingsListener listener);

  @Nullable
  public IWifiSettingsListener getListener() {
    return mListener;
  }
}

/*
 * Declares the binding for a Wi-Fi network list row. It exposes the row layout and the
 * network-name text view as final fields, plus bindable WifiNetwork props and a selection view
 * model whose getters return null until set. Both setters are abstract and are supplied by a
 * concrete subclass.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel;
import com.welmevik.network.model.response.local.WifiNetwork;

public abstract class ItemWifiselectionBinding extends ViewDataBinding {
  // views
  public final RelativeLayout wifiNetworkItem;
  public final TextView wifiNetworkName;
  // variables
  @Bindable
  protected WifiNetwork mProps;
  @Bindable
  protected IWifiSelectionViewModel mViewModel;

  /**
   * The subclass supplies these views from its mapped bindings array, in this parameter order.
   */
  public ItemWifiselectionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout wifiNetworkItem
      , TextView wifiNetworkName
      , ImageView wifiSecurityIcon
      , ImageView wifiSignal
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wifiNetworkItem = wifiNetworkItem;
    this.wifiNetworkName = wifiNetworkName;
  }
  public abstract void setProps(WifiNetwork Props);
  public abstract void setViewModel(IWifiSelectionViewModel ViewModel);

  @Nullable
  public WifiNetwork getProps() {
    return mProps;
  }

  @Nullable
  public IWifiSelectionViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Declares the bindable device props and scanning view model of a device list row, with getters
 * that return null until a value is set. The setters are left to a concrete subclass, which
 * handles dirty marking and rebinds.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.devicediscovery.props.DeviceProps;
import com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected DeviceProps mProps;
  @Bindable
  protected IDeviceScanningViewModel mViewModel;

  public ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setProps(DeviceProps Props);
  public abstract void setViewModel(IDeviceScanningViewModel ViewModel);

  @Nullable
  public DeviceProps getProps() {
    return mProps;
  }

  @Nullable
  public IDeviceScanningViewModel getViewModel() {
    return mViewModel;
  }
}

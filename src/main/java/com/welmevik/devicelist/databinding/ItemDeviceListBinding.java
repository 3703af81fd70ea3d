/*
 * Declares the binding for one device-list row. It exposes the device's name, connection state,
 * serial number, version, update and spare-parts texts, along with divider views, an accessories
 * container and a nested recycler view for slave devices. The row's data is a single
 * CloudDeviceProps variable whose setter is left to subclasses so they can flag a rebind.
 */
package com.welmevik.devicelist.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.devicelist.props.CloudDeviceProps;

public abstract class ItemDeviceListBinding extends ViewDataBinding {

    public final LinearLayout deviceAccessories;
    public final TextView deviceConnectionState;
    public final TextView deviceName;
    public final View dividerView;
    public final TextView serialNumber;
    public final View slaveDividerView;
    public final RecyclerView slavesRecyclerView;
    public final TextView spareParts;
    public final TextView txvUpdated;
    public final TextView update;
    public final TextView version;
    /**
     * Stays null until setProps runs, so getProps can return null.
     */
    @Bindable
    protected CloudDeviceProps mProps;

    /**
     * The view arguments are positional, and several share a type. Callers must pass views in
     * exactly this order, because a swap would still compile and would bind the wrong views.
     */
    public ItemDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout deviceAccessories, TextView deviceConnectionState, TextView deviceName, View dividerView, LinearLayout nameLayout, TextView serialNumber, LinearLayout serialNumberLayout, View slaveDividerView, RecyclerView slavesRecyclerView, TextView spareParts, TextView txvUpdated, TextView update, TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceAccessories = deviceAccessories;
        this.deviceConnectionState = deviceConnectionState;
        this.deviceName = deviceName;
        this.dividerView = dividerView;
        this.serialNumber = serialNumber;
        this.slaveDividerView = slaveDividerView;
        this.slavesRecyclerView = slavesRecyclerView;
        this.spareParts = spareParts;
        this.txvUpdated = txvUpdated;
        this.update = update;
        this.version = version;
    }

    public abstract void setProps(CloudDeviceProps props);

  @Nullable
  public CloudDeviceProps getProps() {
    return mProps;
  }
}

/*
 * Declares the binding for one slave-device row. It exposes the row's name, connection state,
 * serial number, version, update and spare-parts text views, and holds a SlaveDevice as its single
 * data variable. Subclasses implement the setter so they can schedule a rebind.
 */
package com.welmevik.devicelist.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmevik.network.model.common.SlaveDevice;

public abstract class ItemSlaveListBinding extends ViewDataBinding {

    public final TextView serialNumber;
    public final TextView slaveConnectionState;
    public final TextView slaveName;
    public final TextView slaveTxvUpdated;
    public final TextView slaveUpdate;
    public final TextView slaveVersion;
    public final TextView spareParts;
    /**
     * Stays null until setProps runs, so getProps can return null.
     */
    @Bindable
    protected SlaveDevice mProps;

    /**
     * Parameters are positional, and several are TextViews. Callers must pass views in exactly
     * this order, because a swap would still compile and would bind the wrong views.
     */
    public ItemSlaveListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView serialNumber, LinearLayout serialNumberLayout, TextView slaveConnectionState, TextView slaveName, TextView slaveTxvUpdated, TextView slaveUpdate, TextView slaveVersion, LinearLayout slavesLayout, TextView spareParts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serialNumber = serialNumber;
        this.slaveConnectionState = slaveConnectionState;
        this.slaveName = slaveName;
        this.slaveTxvUpdated = slaveTxvUpdated;
        this.slaveUpdate = slaveUpdate;
        this.slaveVersion = slaveVersion;
        this.spareParts = spareParts;
    }

    public abstract void setProps(SlaveDevice props);

  @Nullable
  public SlaveDevice getProps() {
    return mProps;
  }
}

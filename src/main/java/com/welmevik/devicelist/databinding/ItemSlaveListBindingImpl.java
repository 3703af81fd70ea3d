/*
 * Fills one slave-device row from a SlaveDevice. setProps raises a dirty bit and requests a
 * rebind. executeBindings then writes the product name, a labelled serial id and a labelled
 * current firmware version, and hides the version view when that version is empty or absent. The
 * version is read through the device's nested DeviceFirmware, so a missing firmware object is
 * handled the same way as a missing version. The SlaveDevice itself is not observed, so new values
 * are shown only after setProps or invalidateAll.
 */
package com.welmevik.devicelist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.network.model.common.DeviceFirmware;
import com.welmevik.network.model.common.SlaveDevice;
import com.welmevik.pro.R;

public final class ItemSlaveListBindingImpl extends ItemSlaveListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 hold views reached by id. Slots 0 to 3 are the root, slaveName,
        // slaveVersion and serialNumber, the views that carry binding expressions.
        sViewsWithIds.put(R.id.slavesLayout, 4);
        sViewsWithIds.put(R.id.slaveConnectionState, 5);
        sViewsWithIds.put(R.id.slaveUpdate, 6);
        sViewsWithIds.put(R.id.slave_txv_updated, 7);
        sViewsWithIds.put(R.id.serialNumberLayout, 8);
        sViewsWithIds.put(R.id.spareParts, 9);
    }

    // bit 0: props set, bit 1: rebind everything
    public long mDirtyFlags = -1L;

    public ItemSlaveListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 10 sizes the bindings array for slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemSlaveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, for example bindings[3] is serialNumber
        // and bindings[9] is spareParts. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0, (TextView) bindings[3],
                (LinearLayout) bindings[8], (TextView) bindings[5],
                (TextView) bindings[1], (TextView) bindings[7],
                (TextView) bindings[6], (TextView) bindings[2],
                (LinearLayout) bindings[4], (TextView) bindings[9]);

        ((LinearLayout) bindings[0]).setTag(null);

        this.serialNumber.setTag(null);

        this.slaveName.setTag(null);

        this.slaveVersion.setTag(null);

        setRootTag(root);

        // Setting bit 1 first makes the initial pass write every text and visibility even when no
        // props are set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites all flags with bit 1, which on its own recomputes everything.
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 31 is accepted, the same id that setProps reports through
        // notifyPropertyChanged. Any other id returns false.
        if (31 == variableId) {
            setProps((SlaveDevice) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProps(SlaveDevice Props) {
        this.mProps = Props;
        synchronized (this) {
            // Bit 0 is enough, because every expression here depends on props, so executeBindings
            // recomputes all of them.
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields exist, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setProps during this pass
            // starts a further pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringFormatSerialNumberGetResourcesGetStringConnectionInfoSerialNumber = null;
        SlaveDevice props = mProps;
        String propsCurrentFwVersion = null;
        String propsProductName = null;
        DeviceFirmware propsDeviceFirmware = null;
        String stringFormatVersionGetResourcesGetStringDeviceListVersionDevicePropsDeviceFirmwareGetCurrentFwVersion = null;
        boolean propsVersionLengthInt10 = false;
        android.content.res.Resources serialNumberGetResources = null;
        android.content.res.Resources slaveVersionGetResources = null;
        String propsSerialId = null;
        int versionVISIBLEVISIBLEGONEPropsVersionLengthInt1 = 0;

        if ((dirtyFlags & 0b11L) != 0) {

                // Null props leave the serial id, the firmware and the product name null, while
                // both labels are still read from the views' resources.
                if (props != null) {
                    // read props.serialId
                    propsSerialId = props.getSerialId();
                    // read props.deviceFirmware
                    propsDeviceFirmware = props.getDeviceFirmware();
                    // read props.productName
                    propsProductName = props.getProductName();
                }

                // read serialNumber.getResources()
                serialNumberGetResources = serialNumber.getResources();
                // read slaveVersion.getResources()
                slaveVersionGetResources = slaveVersion.getResources();
                // read serialNumber.getResources().getString(R.string.connection_info_serial_number) + ": " + props.serialId
                stringFormatSerialNumberGetResourcesGetStringConnectionInfoSerialNumber = serialNumberGetResources.getString(R.string.connection_info_serial_number) + ": " + propsSerialId;

                // A null firmware object leaves the version null, so the row hides its version
                // rather than failing on the nested read.
                if (propsDeviceFirmware != null) {
                    // read props.deviceFirmware.currentFwVersion
                    propsCurrentFwVersion = propsDeviceFirmware.getCurrentFwVersion();
                }

                // read slaveVersion.getResources().getString(R.string.device_list_version) + " " + props.deviceFirmware.currentFwVersion
                stringFormatVersionGetResourcesGetStringDeviceListVersionDevicePropsDeviceFirmwareGetCurrentFwVersion = slaveVersionGetResources.getString(R.string.device_list_version) + " " + propsCurrentFwVersion;

                // read props.deviceFirmware.currentFwVersion.length() > 0
                propsVersionLengthInt10 = propsCurrentFwVersion != null && propsCurrentFwVersion.length() > 0;
                if((dirtyFlags & 0b11L) != 0) {
                    if(propsVersionLengthInt10) {
                            dirtyFlags |= 0b1000L;
                    }
                    else {
                            dirtyFlags |= 0b100L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(props.deviceFirmware.currentFwVersion.length() > 0) ? View.VISIBLE : View.GONE
                versionVISIBLEVISIBLEGONEPropsVersionLengthInt1 = ((ViewDataBinding.safeUnbox(propsVersionLengthInt10)) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: firmware version "1.4" shows the version label followed by " 1.4" and makes
        // slaveVersion VISIBLE. An empty or null version makes it GONE, but its text is still
        // written.
        if ((dirtyFlags & 0b11L) != 0) {

            TextViewBindingAdapter.setText(this.serialNumber, stringFormatSerialNumberGetResourcesGetStringConnectionInfoSerialNumber);
            TextViewBindingAdapter.setText(this.slaveName, propsProductName);
            TextViewBindingAdapter.setText(this.slaveVersion, stringFormatVersionGetResourcesGetStringDeviceListVersionDevicePropsDeviceFirmwareGetCurrentFwVersion);
            this.slaveVersion.setVisibility(versionVISIBLEVISIBLEGONEPropsVersionLengthInt1);
        }
    }
}

/*
 * Fills one device-list row from a CloudDeviceProps. Setting the props raises a dirty bit and
 * requests a rebind. executeBindings then writes the device name, a labelled serial number and a
 * labelled version, and hides the version when it is empty or null. Nothing inside the props
 * object is observed, so a later change in it appears only after setProps or invalidateAll is
 * called again.
 */
package com.welmevik.devicelist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.devicelist.props.CloudDeviceProps;
import com.welmevik.pro.R;

public final class ItemDeviceListBindingImpl extends ItemDeviceListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 13 hold views reached by id. Slots 0 to 3 are the root, name, version and
        // serial number, the views that carry binding expressions.
        sViewsWithIds.put(R.id.nameLayout, 4);
        sViewsWithIds.put(R.id.deviceConnectionState, 5);
        sViewsWithIds.put(R.id.update, 6);
        sViewsWithIds.put(R.id.txv_updated, 7);
        sViewsWithIds.put(R.id.serialNumberLayout, 8);
        sViewsWithIds.put(R.id.spareParts, 9);
        sViewsWithIds.put(R.id.dividerView, 10);
        sViewsWithIds.put(R.id.deviceAccessories, 11);
        sViewsWithIds.put(R.id.slaveDividerView, 12);
        sViewsWithIds.put(R.id.slavesRecyclerView, 13);
    }

    // bit 0: props set, bit 1: rebind everything
    public long mDirtyFlags = -1L;

    public ItemDeviceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 14 sizes the bindings array for slots 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ItemDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot numbers are not sequential
        // here: for example bindings[11] is deviceAccessories and bindings[1] is deviceName. A
        // local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (LinearLayout) bindings[11], (TextView) bindings[5],
                (TextView) bindings[1], (View) bindings[10],
                (LinearLayout) bindings[4], (TextView) bindings[3],
                (LinearLayout) bindings[8], (View) bindings[12],
                (RecyclerView) bindings[13], (TextView) bindings[9],
                (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[2]);

        this.deviceName.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);

        this.serialNumber.setTag(null);

        this.version.setTag(null);

        setRootTag(root);

        // Makes the first pass run with bit 1 set, so texts and visibility are written even if
        // props are never set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites all flags with bit 1, which on its own recomputes every value.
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
        // Only variable id 31 is accepted. Any other id returns false without changing anything.
        if (31 == variableId) {
            setProps((CloudDeviceProps) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setProps(CloudDeviceProps Props) {
        this.mProps = Props;
        synchronized (this) {
            // Bit 0 is enough, because every expression in executeBindings depends on props and is
            // recomputed whenever either bit is set.
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a setProps arriving during this pass sets
            // a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int propsVersionLengthInt1VISIBLEVISIBLEGONE = 0;
        android.content.res.Resources versionGetResources = null;
        CloudDeviceProps props = mProps;
        String stringFormatVersionGetResourcesGetStringDeviceListVersionDevicePropsGetVersion = null;
        boolean propsVersionLengthInt10 = false;
        String propsVersion = null;
        String propsName = null;
        String serialNumberGetResourcesGetStringConnectionInfoSerialNumberPropsSerialNumber = null;
        android.content.res.Resources serialNumberResources = null;
        String propsSerialNumber = null;

        // Example: version "2.1" yields the version label followed by " 2.1" with the view
        // VISIBLE. An empty or null version yields GONE.
        if ((dirtyFlags & 0b11L) != 0) {

                // With null props, the name, version and serial number all stay null, while the
                // two labels still come from the resources of the views they are written to.
                if (props != null) {
                    // read props.version
                    propsVersion = props.getVersion();
                    // read props.name
                    propsName = props.getName();
                    // read props.serialNumber
                    propsSerialNumber = props.getSerialNumber();
                }

                // read serialNumber.getResources()
                serialNumberResources = serialNumber.getResources();
                // read version.getResources()
                versionGetResources = version.getResources();
                // read version.getResources().getString(R.string.device_list_version) + " " + props.version
                stringFormatVersionGetResourcesGetStringDeviceListVersionDevicePropsGetVersion = versionGetResources.getString(R.string.device_list_version) + " " + propsVersion;
                // read serialNumber.getResources().getString(R.string.connection_info_serial_number) + ": " + props.serialNumber
                serialNumberGetResourcesGetStringConnectionInfoSerialNumberPropsSerialNumber = serialNumberResources.getString(R.string.connection_info_serial_number) + ": " + propsSerialNumber;

                // read props.version.length() > 0
                propsVersionLengthInt10 = propsVersion != null && propsVersion.length() > 0;
                if((dirtyFlags & 0b11L) != 0) {
                    if(propsVersionLengthInt10) {
                            dirtyFlags |= 0b1000L;
                    }
                    else {
                            dirtyFlags |= 0b100L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(props.version.length() > 0) ? View.VISIBLE : View.GONE
                propsVersionLengthInt1VISIBLEVISIBLEGONE = ((ViewDataBinding.safeUnbox(propsVersionLengthInt10)) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0b11L) != 0) {

            // The version text is written even when the view is hidden in the next step.
            TextViewBindingAdapter.setText(this.deviceName, propsName);
            TextViewBindingAdapter.setText(this.serialNumber, serialNumberGetResourcesGetStringConnectionInfoSerialNumberPropsSerialNumber);
            TextViewBindingAdapter.setText(this.version, stringFormatVersionGetResourcesGetStringDeviceListVersionDevicePropsGetVersion);
            this.version.setVisibility(propsVersionLengthInt1VISIBLEVISIBLEGONE);
        }
    }
}

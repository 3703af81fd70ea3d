/*
 * Binds one Wi-Fi network row so its name text shows the network's SSID. setProps sets bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the flags under the lock, then updates
 * the text when 0x1 or the full-invalidate bit 0x4 is set.
 */
package com.welmevik.devicediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel;
import com.welmevik.network.model.response.local.WifiNetwork;
import com.welmevik.pro.R;

public final class ItemWifiselectionBindingImpl extends ItemWifiselectionBinding {

    /**
     * The signal and security icons have ids but no expressions, so this map places them in slots
     * 2 and 3 of the four-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wifiSignal, 2);
        sViewsWithIds.put(R.id.wifiSecurityIcon, 3);
    }

    /**
     * The -1 start value marks everything pending until invalidateAll in the constructor replaces
     * it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemWifiselectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemWifiselectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icons are passed as bindings[3] then bindings[2], matching the superclass parameter
        // order of security icon first and signal second.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
        );
        this.wifiNetworkItem.setTag(null);
        this.wifiNetworkName.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 31: props
        if (31 == variableId) {
            setProps((WifiNetwork) variable);
        }
        // 46: viewModel
        else if (46 == variableId) {
            setViewModel((IWifiSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProps(WifiNetwork Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no expression in executeBindings reads the view model, so no
     * dirty bit or rebind is requested.
     */
    @Override
    public final void setViewModel(IWifiSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiNetwork props = mProps;
        String propsSsid = null;

        // Mask 0x5 covers a props change (0x1) or a full invalidate (0x4). With null props,
        // propsSsid stays null and null is handed to setText.
        if ((dirtyFlags & 0x5L) != 0) {



                if (props != null) {
                    // read props.getSsid()
                    propsSsid = props.getSsid();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.wifiNetworkName, propsSsid);
        }
    }

    /**
     * Replaces the flags with 0x4, which the 0x5 mask in executeBindings treats as requiring the
     * SSID text to be set.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

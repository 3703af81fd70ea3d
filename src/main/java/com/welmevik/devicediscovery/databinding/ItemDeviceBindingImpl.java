/*
 * Binds one device list row: the row's text shows the name from DeviceProps, and a click on the
 * row layout passes those props to the scanning view model. Setters set bit 0x1 for props or 0x2
 * for the view model and request a rebind. executeBindings then applies only what those bits
 * require, and the 0x4 set by invalidateAll forces the first full pass.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welmevik.devicediscovery.generated.callback.OnClickListener;
import com.welmevik.devicediscovery.props.DeviceProps;
import com.welmevik.devicediscovery.scanning.viewmodel.IDeviceScanningViewModel;

public final class ItemDeviceBindingImpl extends ItemDeviceBinding implements OnClickListener.Listener {

    /**
     * The -1 start value marks everything as pending until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;
    public final TextView mboundView1;
    // listener fields
    public final OnClickListener mCallback3;

    public ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map: the root RelativeLayout goes to slot 0 and the name TextView to
        // slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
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
            setProps((DeviceProps) variable);
        }
        // 46: viewModel
        else if (46 == variableId) {
            setViewModel((IDeviceScanningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProps(DeviceProps Props) {
        this.mProps = Props;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies outside both masks tested in executeBindings, so a new view model triggers a
     * pass that changes no view. Clicks read mViewModel directly instead.
     */
    @Override
    public final void setViewModel(IDeviceScanningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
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
        DeviceProps props = mProps;
        String propsName = null;

        // Mask 0x5 covers a props change (0x1) or a full invalidate (0x4). With null props,
        // propsName stays null and null is what gets passed to setText.
        if ((dirtyFlags & 0x5L) != 0) {



                if (props != null) {
                    // read props.name
                    propsName = props.getName();
                }
        }
        // The single click listener is attached once, on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, propsName);
        }
    }

    /**
     * sourceId is not checked, because only callback id 1 exists. The props are passed on even
     * when null, and the click is dropped when no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        // props
        DeviceProps props = mProps;
        // viewModel
        IDeviceScanningViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onDeviceItemClicked(props);
        }
    }

    /**
     * 0x4 alone satisfies both the 0x5 text mask and the 0x4 listener mask, so one bit refreshes
     * the whole row.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

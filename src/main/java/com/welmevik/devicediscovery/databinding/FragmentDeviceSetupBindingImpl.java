/*
 * Wires the setup screen's three buttons to an IDeviceSetupListener. Each button gets a click
 * listener carrying a source id, and _internalCallbackOnClick turns that id into one listener
 * call. mDirtyFlags uses bit 1 for a new listener and bit 2 for a full refresh, changed under the
 * instance lock. executeBindings attaches the click listeners only when bit 2 is set, because the
 * listener itself is read at click time.
 */
package com.welmevik.devicediscovery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevik.devicediscovery.generated.callback.OnClickListener;
import com.welmevik.devicediscovery.onboarding.IDeviceSetupListener;
import com.welmevik.pro.R;

public final class FragmentDeviceSetupBindingImpl extends FragmentDeviceSetupBinding
        implements OnClickListener.Listener {

    /**
     * Maps the five views found only by id to slots 4 to 8; the root and the three buttons take
     * slots 0 to 3 without entries here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.scanQRText, 5);
        sViewsWithIds.put(R.id.connectDeviceTextView, 6);
        sViewsWithIds.put(R.id.firstDivider, 7);
        sViewsWithIds.put(R.id.secondDivider, 8);
    }

    /**
     * Replaced with 2 by the constructor's invalidateAll before the first bind.
     */
    public long mDirtyFlags = -1L;

    public FragmentDeviceSetupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentDeviceSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, as nothing is observed; the array is cast slot by slot into the
        // parent's constructor order, with the ScrollView root in slot 0.
        super(bindingComponent, root, 0, (TextView)bindings[6], (AppCompatButton)bindings[1], (View)bindings[7], (MaterialButton)bindings[3], (ImageView)bindings[4], (AppCompatButton)bindings[2], (TextView)bindings[5], (View)bindings[8]);
        connectedDevicesButton.setTag(null);
        helpButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        scanQRCodeButton.setTag(null);
        setRootTag(root);
        // Source ids: 1 for connectedDevicesButton, 2 for scanQRCodeButton and 3 for helpButton,
        // matching the cases in _internalCallbackOnClick.
        mCallback14 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full refresh attaches the listeners; a setListener call (bit 1) skips this block,
        // which is enough because clicks read mListener when they happen.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.connectedDevicesButton.setOnClickListener(mCallback12);
            this.helpButton.setOnClickListener(mCallback14);
            this.scanQRCodeButton.setOnClickListener(mCallback13);
        }
    }

    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 23 sets the listener; a value that is not an IDeviceSetupListener fails the cast,
     * and any other id returns false.
     */
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setListener((IDeviceSetupListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * notifyPropertyChanged(23) reports the change to observers of this binding; the rebind it
     * requests then finds only bit 1 and updates no views.
     */
    public final void setListener(@Nullable IDeviceSetupListener listener) {

        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Each case reads mListener at click time, so whichever listener is set when the button is
     * pressed handles it; with none set the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                IDeviceSetupListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onFindDevicesClick();
                }
                break;
            }
            case 2: {
                IDeviceSetupListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onScanQRCodeClick();
                }
                break;
            }
            case 3: {
                IDeviceSetupListener listener = mListener;
                boolean listenerJavaLangObjectNull = false;
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onHelpClick();
                }
                break;
            }
        }
    }

    public final OnClickListener mCallback14;
    public final OnClickListener mCallback12;
    public final OnClickListener mCallback13;
}

/*
 * Routes the scanning screen's two button clicks to the current IDeviceInfoScanningListener. The
 * constructor builds one OnClickListener per button, with source ids 1 and 2. executeBindings
 * attaches them under the full-refresh bit 0x2, and _internalCallbackOnClick reads mListener when
 * a click arrives, so replacing the listener needs no rewiring. No LiveData is observed, so
 * onFieldChange reports no changes.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevik.devicediscovery.generated.callback.OnClickListener;
import com.welmevik.pro.R;

public final class FragmentDeviceInfoScanningBindingImpl extends FragmentDeviceInfoScanningBinding implements com.welmevik.devicediscovery.generated.callback.OnClickListener.Listener {

    /**
     * Only the scanner view is mapped by id, into slot 3; slots 0 to 2 hold the frame layout root,
     * the positive button and the help button.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scannerView, 3);
    }
    public long mDirtyFlags = -1L;
    @Nullable
    public final OnClickListener mCallback8;
    @Nullable
    public final OnClickListener mCallback7;

    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // Source id 1 is mCallback7 on the positive button and 2 is mCallback8 on the help button.
        // A click while mListener is null is ignored.
        switch(sourceId) {
            case 1: {
                com.welmevik.devicediscovery.wificonfiguration.qrscanning.IDeviceInfoScanningListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onPositiveButtonClick();
                }
                break;
            }
            case 2: {
                com.welmevik.devicediscovery.wificonfiguration.qrscanning.IDeviceInfoScanningListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onHelpClick();
                }
                break;
            }
        }
    }

    public FragmentDeviceInfoScanningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentDeviceInfoScanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this layout has no observer slots.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[3]
            );
        this.helpButton.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.positiveButton.setTag(null);
        setRootTag(root);
        mCallback8 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.welmevik.devicediscovery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only this bit triggers work in executeBindings. The 0x1 bit from setListener
                // causes no view updates, which is enough because clicks look up mListener
                // themselves.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 matches the id that setListener passes to notifyPropertyChanged; other ids return
        // false.
        if (23 == variableId) {
            setListener((com.welmevik.devicediscovery.wificonfiguration.qrscanning.IDeviceInfoScanningListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setListener(@Nullable com.welmevik.devicediscovery.wificonfiguration.qrscanning.IDeviceInfoScanningListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observer slots there is nothing to mark dirty, so every field change is reported
        // as unhandled.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.helpButton.setOnClickListener(mCallback8);
            this.positiveButton.setOnClickListener(mCallback7);
        }
    }
}

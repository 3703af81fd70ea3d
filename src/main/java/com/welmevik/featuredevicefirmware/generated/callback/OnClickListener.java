/*
 * Routes a view click to one of two methods on a button listener, choosing by the source id given
 * at construction. On each click the stored holder is cast to CloudFirmwareButtonsBindingImpl and
 * its current listener is read; a null listener makes the click do nothing.
 */
package com.welmevik.featuredevicefirmware.generated.callback;

import android.view.View;

import com.welmevik.core.utils.IButtonListener;
import com.welmevik.featuredevicefirmware.databinding.CloudFirmwareButtonsBindingImpl;

public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;
    /**
     * Selects the branch in onClick: 1 calls onPositiveClick, 2 calls onCancelClick, and any other
     * value does nothing.
     */
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public final void onClick(View callbackArg_0) {
        switch (mSourceId) {
            case (1) : {
                // localize variables for thread safety
                // listener
                CloudFirmwareButtonsBindingImpl mListener_listenerOnPositiveClickAndroidViewViewOnClickListener = (CloudFirmwareButtonsBindingImpl) mListener;
                // The listener is read at click time, so one set on the binding after this object
                // was built still receives the click.
                IButtonListener mListener_listenerGetValue = mListener_listenerOnPositiveClickAndroidViewViewOnClickListener.getListener();

                boolean mListener_listenerNotNull = false;

                mListener_listenerNotNull = mListener_listenerGetValue != null;
                if (mListener_listenerNotNull) {
                    mListener_listenerGetValue.onPositiveClick();
                }
                break;
            }
            case (2) : {
                // localize variables for thread safety
                // listener
                CloudFirmwareButtonsBindingImpl mListener_listenerOnCancelClickAndroidViewViewOnClickListener = (CloudFirmwareButtonsBindingImpl) mListener;
                IButtonListener mListener_listenerGetValue1 = mListener_listenerOnCancelClickAndroidViewViewOnClickListener.getListener();

                boolean mListener_listenerNotNull1 = false;

                mListener_listenerNotNull1 = mListener_listenerGetValue1 != null;
                if (mListener_listenerNotNull1) {
                    mListener_listenerGetValue1.onCancelClick();
                }
                break;
            }
        }
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}

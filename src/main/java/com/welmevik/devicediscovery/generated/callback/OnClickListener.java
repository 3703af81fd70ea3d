/*
 * Turns a click on an Android view into a call on a shared Listener, passing the source id fixed
 * at construction so that one listener can tell several clickable views apart.
 */
package com.welmevik.devicediscovery.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(final Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(final android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId);
    }

    public interface Listener {

        public void _internalCallbackOnClick(final int sourceId);
    }
}

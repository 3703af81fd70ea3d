/*
 * Turns a view click into a call on one shared callback, passing the integer source id fixed at
 * construction so one listener can tell views apart.
 */
package com.welmevik.common.features.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View view) {
        // The clicked view itself is not passed on.
        mListener._internalCallbackOnClick(mSourceId);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}

/*
 * Adapts a View click into a call on a shared Listener, passing the source id fixed at
 * construction so one listener can tell which view was clicked.
 */
package com.welmevik.productregistration.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId);
    }
    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId);
    }
}

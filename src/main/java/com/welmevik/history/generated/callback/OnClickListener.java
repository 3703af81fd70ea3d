/*
 * Forwards a view click to a shared Listener together with a fixed source id, so one listener can
 * serve several views and tell them apart by that id; the clicked View itself is not passed on.
 */
package com.welmevik.history.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId);
    }
}

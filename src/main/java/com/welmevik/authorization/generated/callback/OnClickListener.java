/*
 * Turns View click events into an integer-keyed callback. Each instance pairs a Listener with a
 * source id, and onClick forwards only that id and ignores the clicked view, so one Listener can
 * tell its buttons apart by the ids given at construction.
 */
package com.welmevik.authorization.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public final void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}

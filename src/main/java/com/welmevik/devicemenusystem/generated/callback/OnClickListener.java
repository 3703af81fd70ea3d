/*
 * Turns a view click into a call to Listener._internalCallbackOnClick, always passing the fixed id
 * 1 and ignoring which view was clicked.
 */
package com.welmevik.devicemenusystem.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public OnClickListener(Listener listener) {
        this.mListener = listener;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.mListener._internalCallbackOnClick(1);
    }
    public interface Listener {
        void _internalCallbackOnClick(int arg0);
    }
}

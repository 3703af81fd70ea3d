/*
 * Forwards a view click to a Listener together with the fixed source id it was built with, so a
 * binding can tell its click callbacks apart; the clicked view is not passed on.
 */
package com.welmevik.pro.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener{
    public final Listener mListener; public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) { mListener = listener; mSourceId = sourceId; }
    @Override public final void onClick(android.view.View callbackArg_0) { mListener._internalCallbackOnClick(mSourceId); }
    public interface Listener { void _internalCallbackOnClick(int sourceId); } }

/*
 * Abstract binding that exposes the title, read-scope and write-scope text views of a permission
 * row. It has no bindable variables, so callers set the text on these views directly.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPermissionBinding extends ViewDataBinding {
    public final TextView scopeReadTxv;
    public final TextView scopeWriteTxv;
    public final TextView titleTxv;

    public ItemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView scopeReadTxv, TextView scopeWriteTxv, TextView titleTxv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scopeReadTxv = scopeReadTxv;
        this.scopeWriteTxv = scopeWriteTxv;
        this.titleTxv = titleTxv;
    }
}

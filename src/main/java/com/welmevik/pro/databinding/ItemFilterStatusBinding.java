/*
 * Holds the views of a two-row status filter: an online row and an offline row, each made of a
 * RelativeLayout, a TextView and an ImageView. The fields are final and set once by the
 * constructor. The class declares no variables and no inflate helper.
 */
package com.welmevik.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFilterStatusBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imgOffline;
    @NonNull
    public final android.widget.ImageView imgOnline;
    @NonNull
    public final android.widget.RelativeLayout offline;
    @NonNull
    public final android.widget.RelativeLayout online;
    @NonNull
    public final android.widget.TextView txvOffline;
    @NonNull
    public final android.widget.TextView txvOnline;

    /**
     * Parameters run in alphabetical order of the field names, not layout order, and
     * ItemFilterStatusBindingImpl passes its bindings slots to match.
     */
    public ItemFilterStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgOffline
        , android.widget.ImageView imgOnline
        , android.widget.RelativeLayout offline
        , android.widget.RelativeLayout online
        , android.widget.TextView txvOffline
        , android.widget.TextView txvOnline
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgOffline = imgOffline;
        this.imgOnline = imgOnline;
        this.offline = offline;
        this.online = online;
        this.txvOffline = txvOffline;
        this.txvOnline = txvOnline;
    }
}

/*
 * Holds the single RecyclerView a layout binding exposes and leaves the rest of construction to
 * ViewDataBinding.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentProfileSettingsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView accountRecyclerList;

    public FragmentProfileSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView accountRecyclerList) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes the layout's root view in as this list.
        this.accountRecyclerList = accountRecyclerList;
    }
}

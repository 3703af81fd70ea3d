/*
 * Holds typed references to the name TextView and the info-list RecyclerView of a mode-info
 * layout; with no bindable variables, a subclass only has to manage rebind state.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentModeInfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView infoRecyclerView;
    @NonNull
    public final TextView name;

    public FragmentModeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView infoRecyclerView
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoRecyclerView = infoRecyclerView;
        this.name = name;
    }

}

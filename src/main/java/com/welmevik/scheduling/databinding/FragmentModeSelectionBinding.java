/*
 * Gives typed access to the one RecyclerView of the mode-selection layout; with no bindable
 * variables, a subclass only supplies that view and manages rebind state.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentModeSelectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView modeSelectionRecyclerView;

    public FragmentModeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView modeSelectionRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modeSelectionRecyclerView = modeSelectionRecyclerView;
    }

}

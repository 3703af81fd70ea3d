/*
 * Declares an abstract binding base for a layout with a menu RecyclerView; its constructor hands
 * only the component, root view and field count to ViewDataBinding.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEventModeSelectionBinding extends ViewDataBinding {
    public FragmentEventModeSelectionBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView menu) {
        super(bindingComponent, view, localFieldCount);
    }
}

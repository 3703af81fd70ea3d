/*
 * Abstract holder for the about screen, whose single kept view is a RecyclerView at the layout
 * root; no view-model slot is declared.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAboutAppBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView aboutRecyclerList;

    /**
     * localFieldCount goes to ViewDataBinding; the subclass passes 0 because nothing is observed.
     */
    public FragmentAboutAppBinding(Object bindingComponent, View root, int localFieldCount,
                                      RecyclerView aboutRecyclerList) {
        super(bindingComponent, root, localFieldCount);
        this.aboutRecyclerList = aboutRecyclerList;
    }

}

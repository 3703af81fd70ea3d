/*
 * Declares the binding base for the mode configuration screen, keeping only its menu RecyclerView
 * and passing the rest to ViewDataBinding.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEditModeConfigurationBinding extends ViewDataBinding {
    public final RecyclerView modeConfigMenu;

    public FragmentEditModeConfigurationBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView modeConfigMenu) {
        super(bindingComponent, view, localFieldCount);
        this.modeConfigMenu = modeConfigMenu;
    }
}

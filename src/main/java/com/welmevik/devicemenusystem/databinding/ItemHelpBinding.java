package com.welmevik.devicemenusystem.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the help button only; the layout binds no variables.
 */
public abstract class ItemHelpBinding extends ViewDataBinding {

    public final AppCompatButton buttonHelp;

    public ItemHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonHelp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonHelp = buttonHelp;
    }
}

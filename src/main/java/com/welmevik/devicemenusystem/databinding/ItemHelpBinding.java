/*
 * Declares the binding for the help item layout. It exposes only the buttonHelp view and has no
 * bindable variables. inflate builds it from R.layout.item_help with the default binding
 * component.
 */
package com.welmevik.devicemenusystem.databinding;

import com.welmevik.pro.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHelpBinding extends ViewDataBinding {

    /**
     * Public view reference set once by the constructor, so callers can reach the button directly.
     */
    public final AppCompatButton buttonHelp;

    public ItemHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton buttonHelp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonHelp = buttonHelp;
    }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemHelpBinding>inflateInternal(inflater, R.layout.item_help, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

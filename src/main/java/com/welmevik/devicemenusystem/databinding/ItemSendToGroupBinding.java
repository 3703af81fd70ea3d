/*
 * Binding for the send-to-group row, which has no bindable variables. It only hands construction
 * to ViewDataBinding and provides inflate for R.layout.item_send_to_group.
 */
package com.welmevik.devicemenusystem.databinding;

import com.welmevik.pro.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * SendToGroup binding class.
 */
public abstract class ItemSendToGroupBinding extends ViewDataBinding {

  public ItemSendToGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageButton) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSendToGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; attachToRoot follows LayoutInflater rules.
    return ViewDataBinding.<ItemSendToGroupBinding>inflateInternal(inflater, R.layout.item_send_to_group, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}

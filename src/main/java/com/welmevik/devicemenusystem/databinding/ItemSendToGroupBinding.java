package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * SendToGroup binding class.
 */
public abstract class ItemSendToGroupBinding extends ViewDataBinding {

  /**
   * The image button is only looked up. This class keeps no field for it.
   */
  public ItemSendToGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageButton) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

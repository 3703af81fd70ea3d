/*
 * Holds the two views of the detail option row, a NumberPicker and its RelativeLayout root, as
 * final fields. A subclass fills them through the constructor after finding them in the inflated
 * layout, and the local field count goes straight to ViewDataBinding.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSettingDetailOptionBinding extends ViewDataBinding {
  @NonNull
  public final NumberPicker degreePicker;

  @NonNull
  public final RelativeLayout rootLayout;

  public ItemSettingDetailOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NumberPicker degreePicker, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.degreePicker = degreePicker;
    this.rootLayout = rootLayout;
  }
}

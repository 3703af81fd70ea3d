/*
 * Holds a settings-details section's header TextView and LinearLayout root, plus the header
 * string. The subclass stores that string through setVariable and writes it into the header when
 * bindings run.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSettingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout layout;

  @Bindable
  protected String mHeaderText;

  public ItemSettingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.layout = layout;
  }
}

/*
 * Holds the toggle row's SwitchMaterial and its label TextView as final fields. A subclass passes
 * them in after finding them in the inflated layout, and the local field count goes straight to
 * ViewDataBinding.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ItemSettingDetailToggleBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial detailsToggleButton;

  @NonNull
  public final TextView detailsToggleLabel;

  public ItemSettingDetailToggleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchMaterial detailsToggleButton, TextView detailsToggleLabel,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsToggleButton = detailsToggleButton;
    this.detailsToggleLabel = detailsToggleLabel;
  }
}

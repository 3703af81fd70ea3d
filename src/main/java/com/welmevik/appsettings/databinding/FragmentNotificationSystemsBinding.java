/*
 * Abstract binding for a notification systems layout. It holds final references to a settings
 * label, a toggle switch and a recycler view, and has no bindable variable. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class FragmentNotificationSystemsBinding extends ViewDataBinding {
  @NonNull
  public final TextView NotificationSettingLabel;

  @NonNull
  public final SwitchMaterial detailsToggleButton;

  @NonNull
  public final RecyclerView notificationSystemRecycler;

  public FragmentNotificationSystemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView NotificationSettingLabel, TextView NotificationToggleLabel,
      SwitchMaterial detailsToggleButton, RecyclerView notificationSystemRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NotificationSettingLabel = NotificationSettingLabel;
    this.detailsToggleButton = detailsToggleButton;
    this.notificationSystemRecycler = notificationSystemRecycler;
  }
}

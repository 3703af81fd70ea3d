/*
 * Abstract binding exposing only the notifications recycler view; it has no bindable variable and
 * forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package com.welmevik.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentNotificationsPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notificationsRecyclerView;

  public FragmentNotificationsPreferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView notificationsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsRecyclerView = notificationsRecyclerView;
  }
}

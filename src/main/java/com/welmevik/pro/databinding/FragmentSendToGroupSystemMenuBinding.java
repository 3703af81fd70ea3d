/*
 * Holds the recycler view and next button of the send-to-group system menu layout so callers can
 * reach them directly. The constructor passes the binding component, root and observed-field count
 * to ViewDataBinding and keeps only those two views.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSendToGroupSystemMenuBinding extends ViewDataBinding {
  public final RecyclerView groupsRecyclerView;

  public final AppCompatButton nextButton;

  public FragmentSendToGroupSystemMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView groupsRecyclerView, AppCompatButton nextButton,
      TextView titleTextView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupsRecyclerView = groupsRecyclerView;
    this.nextButton = nextButton;
  }
}

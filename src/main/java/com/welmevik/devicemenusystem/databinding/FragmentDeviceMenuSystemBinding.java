/*
 * Abstract binding for the device menu system fragment. It holds six views from the layout (a next
 * button, the recycler, two help texts, a progress bar and the swipe-refresh container) and two
 * bindable view models, a shared one and a per-screen one. Subclasses supply the views through the
 * constructor and implement both setters. The getters only return the stored fields, which stay
 * null until a setter runs.
 */
package com.welmevik.devicemenusystem.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.devicemenusystem.viewmodel.IDeviceMenuSystemViewModel;
import com.welmevik.devicemenusystem.viewmodel.IDeviceMenuViewModel;

public abstract class FragmentDeviceMenuSystemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonNext;

  @NonNull
  public final RecyclerView deviceMenuSystemRecycler;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewHelpText;

  /**
   * Nullable: getSharedViewModel returns null until setSharedViewModel has stored a value, so
   * callers must check before use.
   */
  @Bindable
  protected IDeviceMenuSystemViewModel mSharedViewModel;

  @Bindable
  protected IDeviceMenuViewModel mViewModel;

  public FragmentDeviceMenuSystemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonNext, RecyclerView deviceMenuSystemRecycler,
      TextView helpText, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout,
      TextView textViewHelpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.deviceMenuSystemRecycler = deviceMenuSystemRecycler;
    this.helpText = helpText;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewHelpText = textViewHelpText;
  }

  /**
   * The subclass in this package stores the value, marks it dirty, notifies observers and
   * schedules a rebind. Null is accepted and clears the model.
   */
  public abstract void setSharedViewModel(@Nullable IDeviceMenuSystemViewModel sharedViewModel);

  public abstract void setViewModel(@Nullable IDeviceMenuViewModel viewModel);

  @Nullable
  public IDeviceMenuSystemViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @Nullable
  public IDeviceMenuViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Base type of a data binding for a Wi-Fi selection screen. It keeps five of the layout's views as
 * fields and holds a view model and a user manager as bindable variables. The constructor also
 * receives btnHelp, dividerView and noWifiTextView but stores none of them. Subclasses decide how
 * setting either variable affects the views, and each getter returns the value last stored, which
 * is null before the first set.
 */
package com.welmevik.devicediscovery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.welmevik.core.utils.manager.user.IUserManager;
import com.welmevik.devicediscovery.wifiselection.viewmodel.IWifiSelectionViewModel;

public abstract class FragmentWifiSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewWifi;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView useCellularClickableText;

  @NonNull
  public final AppCompatButton wifiDetailsManuallyButton;

  @NonNull
  public final TextView wifiSelectionTextView;

  @Bindable
  protected IWifiSelectionViewModel mViewModel;

  @Bindable
  protected IUserManager mUserManager;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable slots a
   * subclass can register.
   */
  public FragmentWifiSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnHelp, View dividerView, TextView noWifiTextView,
      RecyclerView recyclerViewWifi, SwipeRefreshLayout swipeRefreshLayout,
      TextView useCellularClickableText, AppCompatButton wifiDetailsManuallyButton,
      TextView wifiSelectionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewWifi = recyclerViewWifi;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.useCellularClickableText = useCellularClickableText;
    this.wifiDetailsManuallyButton = wifiDetailsManuallyButton;
    this.wifiSelectionTextView = wifiSelectionTextView;
  }

  /**
   * Implementations must store the value in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable IWifiSelectionViewModel viewModel);

  public abstract void setUserManager(@Nullable IUserManager userManager);

  @Nullable
  public IWifiSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public IUserManager getUserManager() {
    return mUserManager;
  }
}

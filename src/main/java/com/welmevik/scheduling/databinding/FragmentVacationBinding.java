/*
 * Base type for the vacation list screen. It exposes the root SwipeRefreshLayout, the vacation
 * RecyclerView and a bindable vacation view model. FragmentVacationBindingImpl implements
 * setViewModel to store the model and schedule a rebind.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevik.scheduling.schedulemode.vacation.viewmodel.IVacationViewModel;

public abstract class FragmentVacationBinding extends ViewDataBinding {
  public FragmentVacationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefreshLayout, RecyclerView vacationRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vacationRecyclerView = vacationRecyclerView;
  }

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView vacationRecyclerView;

  @Bindable
  protected IVacationViewModel mViewModel;

  /**
   * The concrete binding records a dirty bit, notifies property 46 and requests a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable IVacationViewModel viewModel);

  @Nullable
  public IVacationViewModel getViewModel() {
    return mViewModel;
  }
}

/*
 * Holds the history screen's list, info text and chart button, together with the view model bound
 * to them. The subclass passes the views to the constructor and implements setViewModel.
 * getViewModel returns the last stored view model, which is null until one is set.
 */
package com.welmevik.history.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.history.IHistoryViewModel;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final AppCompatButton showChartButton;

  @Bindable
  protected IHistoryViewModel mViewModel;

  public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyRecyclerView, TextView infoTextView, AppCompatButton showChartButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyRecyclerView = historyRecyclerView;
    this.infoTextView = infoTextView;
    this.showChartButton = showChartButton;
  }

  /**
   * FragmentHistoryBindingImpl stores the view model, sets its dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable IHistoryViewModel viewModel);

  @Nullable
  public IHistoryViewModel getViewModel() {
    return mViewModel;
  }
}

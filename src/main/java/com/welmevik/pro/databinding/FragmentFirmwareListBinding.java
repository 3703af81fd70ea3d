/*
 * Base binding for the firmware list screen: it holds the list's RecyclerView and a progress bar,
 * plus one bindable IFirmwareListViewModel. A concrete subclass looks up the two views, passes
 * them to the constructor and implements setViewModel, while getViewModel only returns the
 * protected field that setter fills.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.pro.representation.firmware.firmwarelist.viewmodel.IFirmwareListViewModel;

public abstract class FragmentFirmwareListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView firmwareListRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the model for the list screen; null until an implementation assigns it.
   */
  @Bindable
  protected IFirmwareListViewModel mViewModel;

  public FragmentFirmwareListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firmwareListRecyclerView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firmwareListRecyclerView = firmwareListRecyclerView;
    this.progressBar = progressBar;
  }

  /**
   * Abstract, so how the model drives the list and progress bar is left to the concrete binding.
   */
  public abstract void setViewModel(@Nullable IFirmwareListViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a model, or when null was set.
   */
  @Nullable
  public IFirmwareListViewModel getViewModel() {
    return mViewModel;
  }
}

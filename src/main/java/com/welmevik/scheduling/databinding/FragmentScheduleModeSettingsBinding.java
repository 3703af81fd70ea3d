/*
 * Declares typed references to the RecyclerView and progress bar of the schedule-mode settings
 * layout, plus a bindable view-model field. A subclass stores the view model through the abstract
 * setViewModel, and getViewModel returns the last stored value.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel;

public abstract class FragmentScheduleModeSettingsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView modeSettings;
    @NonNull
    public final ProgressBar progressBar;
    @Bindable
    protected IScheduleModeViewModel mViewModel;

    public FragmentScheduleModeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  RecyclerView modeSettings, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modeSettings = modeSettings;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable IScheduleModeViewModel viewModel);

  /**
   * Returns null until a view model has been stored.
   */
  @Nullable
  public IScheduleModeViewModel getViewModel() {
    return mViewModel;
  }
}

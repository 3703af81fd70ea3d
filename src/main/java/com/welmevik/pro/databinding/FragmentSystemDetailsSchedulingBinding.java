/*
 * Base binding for the system-details scheduling layout, holding its progress bar, the
 * schedule-mode recycler view and a bindable schedule-mode view model whose setter a concrete
 * subclass must supply.
 */
package com.welmevik.pro.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel;

public abstract class FragmentSystemDetailsSchedulingBinding extends ViewDataBinding {
    @Bindable
    protected IScheduleModeViewModel mViewModel;
    public final ProgressBar progressBar;
    public final RecyclerView scheduleModeMenu;

    public abstract void setViewModel(IScheduleModeViewModel iScheduleModeViewModel);

    public FragmentSystemDetailsSchedulingBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView scheduleModeMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.scheduleModeMenu = scheduleModeMenu;
    }

  @Nullable
  public IScheduleModeViewModel getViewModel() {
    return mViewModel;
  }
}

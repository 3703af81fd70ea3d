/*
 * Declares the binding base for the edit-mode screen, keeping the add button, its layout, the
 * progress bar, the mode list and the title, plus a bindable schedule-mode view model. Subclasses
 * implement setViewModel so that the view model's progress state reaches the progress bar.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel;

public abstract class FragmentEditModeBinding extends ViewDataBinding {
    public final TextView addButton;
    public final RelativeLayout addLayout;
    public final ProgressBar progressBar;
    public final RecyclerView scheduleModeMenu;
    public final TextView txvEditModeTitle;

    /**
     * Null until setViewModel runs; in the subclass pass a null view model leaves the progress bar
     * gone.
     */
    @Bindable
    protected IScheduleModeViewModel mViewModel;

    public FragmentEditModeBinding(Object bindingComponent, View view, int localFieldCount, TextView addButton, RelativeLayout addLayout, LinearLayout linearLayout, ProgressBar progressBar, RecyclerView scheduleModeMenu, TextView txvEditModeTitle) {
        super(bindingComponent, view, localFieldCount);
        this.addButton = addButton;
        this.addLayout = addLayout;
        this.progressBar = progressBar;
        this.scheduleModeMenu = scheduleModeMenu;
        this.txvEditModeTitle = txvEditModeTitle;
    }

    public abstract void setViewModel(IScheduleModeViewModel viewModel);

  @Nullable
  public IScheduleModeViewModel getViewModel() {
    return mViewModel;
  }
}

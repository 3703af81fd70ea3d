/*
 * Exposes the progress bar of the schedule-mode layout and holds the bindable view model; the
 * implementing class assigns mViewModel in setVariable and derives the bar's visibility from it.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel;

public abstract class FragmentScheduleModeBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Null until set; a binding pass with a null view model hides the progress bar.
     */
    @Bindable
    protected IScheduleModeViewModel mViewModel;

    public FragmentScheduleModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ProgressBar progressBar, RecyclerView scheduleModeMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}

/*
 * Base type for the weekly schedule root layout binding; it exposes the progress bar, the dots
 * indicator and the schedule pager, and holds a bindable weekly schedule view model that the
 * subclass uses to drive the progress bar.
 */
package com.welmevik.scheduling.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welmevik.scheduling.schedulemode.schedule.viewmodel.IWeeklyScheduleViewModel;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public abstract class FragmentWeekScheduleRootBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SpringDotsIndicator springDotsIndicatorSchedules;
    @NonNull
    public final ViewPager2 weekSchedulePager;
    // variables
    @Bindable
    protected IWeeklyScheduleViewModel mViewModel;

    public FragmentWeekScheduleRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ProgressBar progressBar, SpringDotsIndicator springDotsIndicatorSchedules,
                                              ViewPager2 weekSchedulePager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.springDotsIndicatorSchedules = springDotsIndicatorSchedules;
        this.weekSchedulePager = weekSchedulePager;
    }
    /**
     * The subclass stores the view model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable IWeeklyScheduleViewModel ViewModel);

  @Nullable
  public IWeeklyScheduleViewModel getViewModel() {
    return mViewModel;
  }
}

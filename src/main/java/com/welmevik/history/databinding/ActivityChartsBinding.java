/*
 * Holds typed references to the views of the charts screen and to the chart listener that its
 * click handlers call. A subclass passes the views found in the inflated layout to the constructor
 * and implements setListener. getListener returns whatever was last stored in mListener, which is
 * null until a listener is set.
 */
package com.welmevik.history.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.welmevik.history.util.IChartListener;

public abstract class ActivityChartsBinding extends ViewDataBinding {
  @NonNull
  public final ListView chartTimeListView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ProgressBar lineLoadingProgressBar;

  @NonNull
  public final ImageView navigateBackButton;

  /**
   * The implementation builds it from the timestamp view of the inflated layout, which
   * activity_charts always holds.
   */
  @NonNull
  public final ItemChartSelectedTimestampBinding selectedTimestampLayout;

  @NonNull
  public final ImageView timeExpandButton;

  @NonNull
  public final RelativeLayout timeLableBar;

  @NonNull
  public final ImageView timePeriodNext;

  @NonNull
  public final ImageView timePeriodPrev;

  @NonNull
  public final TextView timePeriodTextView;

  @NonNull
  public final ImageView toolbarTimePeriodNext;

  @NonNull
  public final ImageView toolbarTimePeriodPrev;

  @NonNull
  public final TextView toolbarTimePeriodTextView;

  @NonNull
  public final TextView tvTimeView;

  @Bindable
  protected IChartListener mListener;

  /**
   * The view arguments are stored in the order given. Several adjacent parameters share a type,
   * for example timePeriodNext and timePeriodPrev, or timePeriodTextView and the toolbar text
   * views. Swapping such arguments in the caller still compiles but binds the wrong view.
   */
  public ActivityChartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView chartTimeListView, FrameLayout frameLayout, GridView gridView, LineChart lineChart,
      ProgressBar lineLoadingProgressBar, ImageView navigateBackButton,
      ItemChartSelectedTimestampBinding selectedTimestampLayout,
      ImageView timeExpandButton, RelativeLayout timeLableBar, ImageView timePeriodNext,
      ImageView timePeriodPrev, TextView timePeriodTextView, Toolbar toolBar,
      ImageView toolbarTimePeriodNext, ImageView toolbarTimePeriodPrev,
      TextView toolbarTimePeriodTextView, TextView tvTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartTimeListView = chartTimeListView;
    this.frameLayout = frameLayout;
    this.gridView = gridView;
    this.lineChart = lineChart;
    this.lineLoadingProgressBar = lineLoadingProgressBar;
    this.navigateBackButton = navigateBackButton;
    this.selectedTimestampLayout = selectedTimestampLayout;
    this.timeExpandButton = timeExpandButton;
    this.timeLableBar = timeLableBar;
    this.timePeriodNext = timePeriodNext;
    this.timePeriodPrev = timePeriodPrev;
    this.timePeriodTextView = timePeriodTextView;
    this.toolbarTimePeriodNext = toolbarTimePeriodNext;
    this.toolbarTimePeriodPrev = toolbarTimePeriodPrev;
    this.toolbarTimePeriodTextView = toolbarTimePeriodTextView;
    this.tvTimeView = tvTimeView;
  }

  /**
   * ActivityChartsBindingImpl stores the listener, marks it dirty and requests a rebind. Clicks
   * pick up the new value when they happen.
   */
  public abstract void setListener(@Nullable IChartListener listener);

  @Nullable
  public IChartListener getListener() {
    return mListener;
  }
}

/*
 * Base binding for the chart parameter row: it exposes the two chart icons and the label as public
 * fields, and its inflate methods build the concrete subclass through the data binding library.
 * Callers inflate and then read the view fields; no variables are declared, so nothing has to be
 * set before use.
 */
package com.welmevik.history.databinding;

import com.welmevik.pro.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemChartParameterBinding extends ViewDataBinding {
    public final ImageView imgAreaChart;
    public final ImageView imgLineChart;
    public final TextView parameterLabel;

    public ItemChartParameterBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgAreaChart, ImageView imgLineChart, TextView parameterLabel) {
        super(bindingComponent, root, localFieldCount);
        this.imgAreaChart = imgAreaChart;
        this.imgLineChart = imgLineChart;
        this.parameterLabel = parameterLabel;
    }

  @NonNull
  public static ItemChartParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal turns the layout id into the matching binding class through the registered
    // mappers, using whatever default component DataBindingUtil currently holds.
    return ViewDataBinding.<ItemChartParameterBinding>inflateInternal(inflater, R.layout.item_chart_parameter, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChartParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the row comes back detached and without parent layout params, for
    // the caller to add to a container later.
    return inflate(inflater, null, false);
  }
}

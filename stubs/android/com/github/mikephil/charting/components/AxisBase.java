/*
 * Plain stand-in of the MPAndroidChart library (com.github.mikephil.charting) for this build, not the
 * library: only the members the app calls, written from the callers.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Range, label count and label text of an axis. Unset bounds follow the data. */
public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private float axisMinimum = 0f;
    private float axisMaximum = 0f;
    private boolean customAxisMin = false;
    private boolean customAxisMax = false;
    private int labelCount = 6;
    private boolean forceLabels = false;

    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new IAxisValueFormatter() {
            };
        }
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }

    public float getGranularity() { return granularity; }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() { return granularityEnabled; }

    /**
     * The bounds stay 0 here until set, because this class has no calculate step. In the library,
     * the chart fills unset bounds from the data.
     */
    public float getAxisMinimum() { return axisMinimum; }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
        customAxisMin = true;
    }

    public float getAxisMaximum() { return axisMaximum; }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
        customAxisMax = true;
    }

    public boolean isAxisMinCustom() { return customAxisMin; }

    public boolean isAxisMaxCustom() { return customAxisMax; }

    public void resetAxisMinimum() { customAxisMin = false; }

    public void resetAxisMaximum() { customAxisMax = false; }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() { return labelCount; }

    public boolean isForceLabelsEnabled() { return forceLabels; }
}

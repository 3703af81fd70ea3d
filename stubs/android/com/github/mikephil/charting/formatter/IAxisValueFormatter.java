/*
 * Plain stand-in of the MPAndroidChart library (com.github.mikephil.charting) for this build, not the
 * library: only the members the app calls, written from the callers.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Turns an axis value into its label. Implementations override either form; the chart asks with
 * the axis.
 */
public interface IAxisValueFormatter {
    default String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /**
     * The library's interface has only the abstract two-argument method. This one-argument
     * fallback exists only here.
     */
    default String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}

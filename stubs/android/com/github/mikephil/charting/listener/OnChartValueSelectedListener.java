/*
 * Plain stand-in of the MPAndroidChart library (com.github.mikephil.charting) for this build, not the
 * library: only the members the app calls, written from the callers.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told when a tap selects a value, or selects nothing. */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}

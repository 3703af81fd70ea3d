/*
 * Plain stand-in of the MPAndroidChart library (com.github.mikephil.charting) for this build, not the
 * library: only the members the app calls, written from the callers.
 */
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Fills the legend from the data sets' labels and colours. */
public class LegendRenderer {
    private final Legend legend;

    /**
     * The library's constructor also takes a ViewPortHandler.
     */
    public LegendRenderer(Legend legend) {
        this.legend = legend;
    }

    public void computeLegend(LineData data) {
        List<Legend.LegendEntry> entries = new ArrayList<>();
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                String label = set.getLabel();
                if (label != null && !label.isEmpty()) {
                    entries.add(new Legend.LegendEntry(label, set.getColor()));
                }
            }
        }
        legend.setEntries(entries);
    }
}

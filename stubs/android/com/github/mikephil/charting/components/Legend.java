/*
 * Plain stand-in of the MPAndroidChart library (com.github.mikephil.charting) for this build, not the
 * library: only the members the app calls, written from the callers.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** Label and colour of each data set, shown below the chart. */
public class Legend extends ComponentBase {

    /** One legend line: a colour box and its label. */
    public static class LegendEntry {
        public final String label;
        public final int color;

        public LegendEntry(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }

    private boolean wordWrapEnabled = false;
    private final List<LegendEntry> entries = new ArrayList<>();

    public boolean isWordWrapEnabled() { return wordWrapEnabled; }

    public void setWordWrapEnabled(boolean enabled) { wordWrapEnabled = enabled; }

    public List<LegendEntry> getEntries() { return entries; }

    public void setEntries(List<LegendEntry> newEntries) {
        entries.clear();
        entries.addAll(newEntries);
    }
}

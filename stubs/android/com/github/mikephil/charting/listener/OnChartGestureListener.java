/*
 * Plain stand-in of the MPAndroidChart library (com.github.mikephil.charting) for this build, not the
 * library: only the members the app calls, written from the callers.
 */
package com.github.mikephil.charting.listener;

/** Told when a touch gesture on the chart ends, scales or moves the chart. */
public interface OnChartGestureListener {
    /**
     * In the library, these three methods also receive the touch event and the gesture or
     * scale/translate details.
     */
    void onChartGestureEnd();

    void onChartScale();

    void onChartTranslate();
}

/*
 * Plain stand-in of the MPAndroidChart library (com.github.mikephil.charting) for this build, not the
 * library: only the members the app calls, written from the callers.
 */
package com.github.mikephil.charting.utils;

/** A point in pixels. */
public class MPPointD {
    public double x;
    public double y;

    /**
     * The library's constructor is private. Its instances come from getInstance and are returned
     * through recycleInstance.
     */
    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}

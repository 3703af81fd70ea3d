/*
 * Plain stand-in of the MPAndroidChart library (com.github.mikephil.charting) for this build, not the
 * library: only the members the app calls, written from the callers.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The drawing area of the chart and its zoom, kept within the allowed maximum. */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float maxScaleX = Float.MAX_VALUE;
    private float maxScaleY = Float.MAX_VALUE;

    public RectF getContentRect() { return contentRect; }

    public void setContentRect(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
    }

    public float getScaleX() { return scaleX; }

    public float getScaleY() { return scaleY; }

    public void setMaximumScaleX(float max) {
        maxScaleX = Math.max(1f, max);
        scaleX = Math.min(scaleX, maxScaleX);
    }

    public void setMaximumScaleY(float max) {
        maxScaleY = Math.max(1f, max);
        scaleY = Math.min(scaleY, maxScaleY);
    }

    /** Multiplies the zoom, kept between 1 and the maximum. */
    public void zoom(float factorX, float factorY) {
        // The zoom is applied here at once. The library's zoom only returns a new touch matrix,
        // which the chart must then pass to refresh.
        scaleX = Math.max(1f, Math.min(maxScaleX, scaleX * factorX));
        scaleY = Math.max(1f, Math.min(maxScaleY, scaleY * factorY));
    }

    public void resetZoom() {
        scaleX = 1f;
        scaleY = 1f;
    }
}

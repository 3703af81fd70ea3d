/*
 * Plain stand-in of the MPAndroidChart library (com.github.mikephil.charting) for this build, not the
 * library: only the members the app calls, written from the callers.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Maps chart values to pixels of the content area (the chart sets the value ranges). */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin = 0f;
    private float xRange = 1f;
    private float yMin = 0f;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float yChartMin, float deltaY) {
        xMin = xChartMin;
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    /**
     * Only the zoom factors are applied here, with no pan offset, so zoom stays anchored at the
     * left and bottom edges. The library maps through the view port's full touch matrix, including
     * translation.
     */
    public MPPointD getPixelForValues(float x, float y) {
        RectF content = viewPortHandler.getContentRect();
        double px = content.left + (x - xMin) / xRange * content.width() * viewPortHandler.getScaleX();
        double py = content.bottom - (y - yMin) / yRange * content.height() * viewPortHandler.getScaleY();
        return new MPPointD(px, py);
    }

    /** The value at a pixel, the inverse of getPixelForValues. */
    public MPPointD getValuesByTouchPoint(float px, float py) {
        RectF content = viewPortHandler.getContentRect();
        double w = content.width() * viewPortHandler.getScaleX();
        double h = content.height() * viewPortHandler.getScaleY();
        double x = w == 0 ? xMin : xMin + (px - content.left) / w * xRange;
        double y = h == 0 ? yMin : yMin + (content.bottom - py) / h * yRange;
        return new MPPointD(x, y);
    }
}

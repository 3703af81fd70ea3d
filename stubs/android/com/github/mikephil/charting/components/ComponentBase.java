/*
 * Plain stand-in of the MPAndroidChart library (com.github.mikephil.charting) for this build, not the
 * library: only the members the app calls, written from the callers.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A part of the chart that can be switched off and has a text colour. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public int getTextColor() { return textColor; }

    public void setTextColor(int color) { textColor = color; }

    public float getTextSize() { return textSize; }

    /**
     * The size is stored exactly as given here. The library clamps it to between 6 and 24, then
     * converts it from dp to pixels.
     */
    public void setTextSize(float size) { textSize = size; }
}

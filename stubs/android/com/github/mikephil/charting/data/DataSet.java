/*
 * Plain stand-in of the MPAndroidChart library (com.github.mikephil.charting) for this build, not the
 * library: only the members the app calls, written from the callers.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries drawn in one colour. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    private String label;
    private int color = 0xFF8CEAFF;
    private boolean drawValues = true;

    public DataSet(List<T> values, String label) {
        this.mValues = values != null ? values : new ArrayList<T>();
        this.label = label;
    }

    public List<T> getValues() { return mValues; }

    public void setValues(List<T> values) { mValues = values != null ? values : new ArrayList<T>(); }

    @Override
    public String getLabel() { return label; }

    @Override
    public void setLabel(String label) { this.label = label; }

    @Override
    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    @Override
    public int getEntryCount() { return mValues.size(); }

    @Override
    public T getEntryForIndex(int index) { return mValues.get(index); }

    @Override
    public boolean contains(Entry entry) {
        for (T value : mValues) {
            if (value.equals(entry)) return true;
        }
        return false;
    }

    public boolean addEntry(T entry) {
        return entry != null && mValues.add(entry);
    }

    public void clear() { mValues.clear(); }

    /**
     * These bounds are recomputed by scanning every entry on each call. The library returns bounds
     * cached by calcMinMax, so an entry changed in place through setX or setY counts here at once.
     */
    @Override
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) min = Math.min(min, e.getX());
        return min;
    }

    @Override
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) max = Math.max(max, e.getX());
        return max;
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T e : mValues) min = Math.min(min, e.getY());
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T e : mValues) max = Math.max(max, e.getY());
        return max;
    }
}

/*
 * Plain stand-in of the MPAndroidChart library (com.github.mikephil.charting) for this build, not the
 * library: only the members the app calls, written from the callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LegendRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A line chart view: keeps the data it is given and draws each data set as a line between its
 * points, scaled to the view, with x labels from the x axis formatter, y labels, the legend and the
 * selected value. A tap selects the nearest entry.
 */
public class LineChart extends View {
    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final LegendRenderer legendRenderer = new LegendRenderer(legend);
    private final Transformer leftTransformer = new Transformer(viewPortHandler);
    private final Transformer rightTransformer = new Transformer(viewPortHandler);
    private OnChartGestureListener onChartGestureListener;
    private OnChartValueSelectedListener selectionListener;
    private Highlight[] highlighted;
    private boolean dragDecelerationEnabled = true;
    private float visibleXRangeMinimum = 0f;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private int maxVisibleValueCount = 100;
    private float borderWidth = 1f;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private float extraRightOffset = 0f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getData() { return data; }

    /** Shows new data: the selection is dropped and the legend rebuilt. */
    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        legendRenderer.computeLegend(data);
        invalidate();
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Legend getLegend() { return legend; }

    public Description getDescription() { return description; }

    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }

    public LegendRenderer getLegendRenderer() { return legendRenderer; }

    public OnChartGestureListener getOnChartGestureListener() { return onChartGestureListener; }

    public void setOnChartGestureListener(OnChartGestureListener listener) { onChartGestureListener = listener; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { selectionListener = listener; }

    public boolean isDragDecelerationEnabled() { return dragDecelerationEnabled; }

    public void setDragDecelerationEnabled(boolean enabled) { dragDecelerationEnabled = enabled; }

    /**
     * Only stored; the library turns these into the view port's horizontal zoom limits.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMinimum = minXRange;
        visibleXRangeMaximum = maxXRange;
    }

    public float getVisibleXRangeMinimum() { return visibleXRangeMinimum; }

    public float getVisibleXRangeMaximum() { return visibleXRangeMaximum; }

    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }

    public int getMaxVisibleCount() { return maxVisibleValueCount; }

    public void setBorderWidth(float width) { borderWidth = width; }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public String getNoDataText() { return noDataText; }

    public void setNoDataTextColor(int color) { noDataTextColor = color; }

    public float getExtraRightOffset() { return extraRightOffset; }

    public void setExtraRightOffset(float offset) { extraRightOffset = offset; }

    /** The selected values, or null when nothing is selected. */
    public Highlight[] getHighlighted() { return highlighted; }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    /** Selects a value (null clears the selection) and tells the listener if asked. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = null;
        if (highlight != null && data != null && highlight.getDataSetIndex() < data.getDataSetCount()) {
            ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                    entry = e;
                    break;
                }
            }
        }
        highlighted = entry == null ? null : new Highlight[] {highlight};
        if (callListener && selectionListener != null) {
            if (entry == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(entry, highlight);
        }
        invalidate();
    }

    /** Removes the data and the selection. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /** Resets the zoom. */
    public void fitScreen() {
        viewPortHandler.resetZoom();
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    /** Lays out the content area and the value ranges of both transformers. */
    private void prepare() {
        float bottomSpace = dp(20);
        if (legend.isEnabled() && !legend.getEntries().isEmpty()) bottomSpace += dp(16);
        viewPortHandler.setContentRect(
                getPaddingLeft() + (axisLeft.isEnabled() ? dp(36) : dp(8)),
                getPaddingTop() + dp(8),
                getWidth() - getPaddingRight() - (axisRight.isEnabled() ? dp(36) : dp(8)) - dp(extraRightOffset),
                getHeight() - getPaddingBottom() - bottomSpace);
        float xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : data.getXMin();
        float xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : data.getXMax();
        float yMin = data.getYMin();
        float yMax = data.getYMax();
        float pad = (yMax - yMin) * 0.1f;
        if (pad == 0f) pad = 1f;
        leftTransformer.prepareMatrixValuePx(xMin, xMax - xMin, yMin - pad, yMax - yMin + 2 * pad);
        // Both transformers get one y range from all data and never read a custom y axis minimum
        // or maximum, unlike the library, which honours those and sizes each axis from its own
        // sets.
        rightTransformer.prepareMatrixValuePx(xMin, xMax - xMin, yMin - pad, yMax - yMin + 2 * pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(dp(11));
        if (!hasEntries()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        prepare();
        RectF content = viewPortHandler.getContentRect();
        drawAxes(canvas, content);
        canvas.save();
        canvas.clipRect(content);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set, content);
        }
        if (highlighted != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.GRAY);
            for (Highlight h : highlighted) {
                // Only a grey vertical line, where the library by default draws a vertical and a
                // horizontal line in the set's highlight colour.
                MPPointD p = leftTransformer.getPixelForValues(h.getX(), h.getY());
                canvas.drawLine((float) p.x, content.top, (float) p.x, content.bottom, paint);
            }
        }
        canvas.restore();
        // Neither grid lines, the description nor value texts at the points are drawn here, though
        // the library draws all three by default.
        drawLegend(canvas, content);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, RectF content) {
        if (set.getEntryCount() == 0) return;
        Path path = new Path();
        // Every set goes through the left transformer whatever its axis, and modes other than
        // STEPPED come out straight; the library uses the set's axis and draws bezier modes as
        // curves.
        MPPointD first = leftTransformer.getPixelForValues(set.getEntryForIndex(0).getX(), set.getEntryForIndex(0).getY());
        path.moveTo((float) first.x, (float) first.y);
        MPPointD previous = first;
        for (int i = 1; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            MPPointD p = leftTransformer.getPixelForValues(e.getX(), e.getY());
            if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo((float) p.x, (float) previous.y);
            }
            path.lineTo((float) p.x, (float) p.y);
            previous = p;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo((float) previous.x, content.bottom);
            fill.lineTo((float) first.x, content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            // Alpha is fixed here; the library takes the set's own fill alpha or fill drawable.
            paint.setColor((set.getFillColor() & 0x00FFFFFF) | 0x55000000);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        if (set.isDrawCirclesEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointD p = leftTransformer.getPixelForValues(e.getX(), e.getY());
                canvas.drawCircle((float) p.x, (float) p.y, dp(3), paint);
            }
        }
    }

    private void drawAxes(Canvas canvas, RectF content) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            MPPointD from = leftTransformer.getValuesByTouchPoint(content.left, content.bottom);
            MPPointD to = leftTransformer.getValuesByTouchPoint(content.right, content.bottom);
            int count = xAxis.getLabelCount();
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top - dp(2) : content.bottom + dp(14);
            for (int i = 0; i < count; i++) {
                float value = (float) (from.x + (to.x - from.x) * i / (count - 1));
                String label = xAxis.getValueFormatter().getFormattedValue(value, xAxis);
                float x = content.left + content.width() * i / (count - 1);
                if (xAxis.isAvoidFirstLastClippingEnabled()) {
                    paint.setTextAlign(i == 0 ? Paint.Align.LEFT : i == count - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                }
                canvas.drawText(label == null ? "" : label, x, y, paint);
            }
        }
        drawYLabels(canvas, content, axisLeft, content.left - dp(4), Paint.Align.RIGHT);
        drawYLabels(canvas, content, axisRight, content.right + dp(4), Paint.Align.LEFT);
    }

    private void drawYLabels(Canvas canvas, RectF content, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) return;
        paint.setColor(axis.getTextColor());
        paint.setTextAlign(align);
        Transformer transformer = getTransformer(axis.getAxisDependency());
        // Always five labels with one decimal, ignoring the axis's label count and value
        // formatter, which the library uses.
        for (int i = 0; i <= 4; i++) {
            float py = content.bottom - content.height() * i / 4f;
            MPPointD value = transformer.getValuesByTouchPoint(content.left, py);
            canvas.drawText(String.format(java.util.Locale.getDefault(), "%.1f", value.y), x, py, paint);
        }
    }

    private void drawLegend(Canvas canvas, RectF content) {
        if (!legend.isEnabled()) return;
        float x = content.left;
        float y = getHeight() - getPaddingBottom() - dp(4);
        paint.setTextAlign(Paint.Align.LEFT);
        for (Legend.LegendEntry entry : legend.getEntries()) {
            paint.setColor(entry.color);
            canvas.drawRect(x, y - dp(8), x + dp(8), y, paint);
            x += dp(12);
            paint.setColor(legend.getTextColor());
            canvas.drawText(entry.label, x, y, paint);
            x += paint.measureText(entry.label) + dp(12);
        }
    }

    /** A tap selects the entry nearest to it; every touch that ends tells the gesture listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any tap selects the nearest entry however far off; the library skips entries beyond its
        // maximum highlight distance, deselects on a second tap of the same value, and also drags
        // and zooms.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        Highlight nearest = null;
        if (hasEntries()) {
            prepare();
            double best = Double.MAX_VALUE;
            for (int s = 0; s < data.getDataSetCount(); s++) {
                ILineDataSet set = data.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    MPPointD p = leftTransformer.getPixelForValues(e.getX(), e.getY());
                    double distance = Math.hypot(p.x - event.getX(), p.y - event.getY());
                    if (distance < best) {
                        best = distance;
                        nearest = new Highlight(e.getX(), e.getY(), s, YAxis.AxisDependency.LEFT);
                    }
                }
            }
        }
        highlightValue(nearest, true);
        if (onChartGestureListener != null) onChartGestureListener.onChartGestureEnd();
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

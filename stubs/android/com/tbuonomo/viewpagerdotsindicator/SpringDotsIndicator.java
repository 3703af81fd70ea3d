/*
 * Plain stand-in of the dots indicator library (com.tbuonomo.viewpagerdotsindicator) for this build,
 * not the library: only the members the app calls, written from the callers.
 */
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Draws one dot per page of the pager it is attached to, the current page's dot filled and the
 * others outlined. The page count is read from the pager's adapter when drawing, so pages that
 * arrive after attaching are shown too.
 */
public class SpringDotsIndicator extends View {
    /**
     * Dot size and spacing are fixed at 8dp, and the colours below at gray and dark gray, whereas
     * the library reads dotsSize, dotsSpacing and dotsColor from XML attributes, which this stub
     * ignores.
     */
    private static final float DOT_SIZE_DP = 8f;
    private static final float DOT_SPACING_DP = 8f;

    private ViewPager2 pager;
    private RecyclerView.Adapter<?> observedAdapter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotsColor = Color.GRAY;
    private int selectedDotColor = Color.DKGRAY;

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            watchAdapter();
            invalidate();
        }
    };

    private final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public SpringDotsIndicator(Context context) {
        super(context);
    }

    public SpringDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpringDotsIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Follows the given pager: its page count and its current page. */
    public void setViewPager2(ViewPager2 viewPager2) {
        if (pager != null) pager.unregisterOnPageChangeCallback(pageCallback);
        pager = viewPager2;
        pager.registerOnPageChangeCallback(pageCallback);
        watchAdapter();
        requestLayout();
        invalidate();
    }

    /** Observes the pager's current adapter, which may be set or replaced after attaching. */
    private void watchAdapter() {
        RecyclerView.Adapter<?> adapter = pager == null ? null : pager.getAdapter();
        if (adapter == observedAdapter) return;
        if (observedAdapter != null) observedAdapter.unregisterAdapterDataObserver(adapterObserver);
        observedAdapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(adapterObserver);
    }

    /** The number of dots: the pager's page count. */
    public int getDotCount() {
        watchAdapter();
        return observedAdapter == null ? 0 : observedAdapter.getItemCount();
    }

    /** The page whose dot is highlighted. */
    public int getSelectedDot() {
        return pager == null ? 0 : pager.getCurrentItem();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getDotCount();
        int width = (int) (count * dp(DOT_SIZE_DP) + Math.max(0, count - 1) * dp(DOT_SPACING_DP))
                + getPaddingLeft() + getPaddingRight();
        int height = (int) dp(DOT_SIZE_DP) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getDotCount();
        if (count == 0) return;
        float size = dp(DOT_SIZE_DP);
        float step = size + dp(DOT_SPACING_DP);
        float total = count * size + (count - 1) * dp(DOT_SPACING_DP);
        float startX = (getWidth() - total) / 2f + size / 2f;
        float centerY = getHeight() / 2f;
        int selected = getSelectedDot();
        paint.setStrokeWidth(dp(1));
        for (int i = 0; i < count; i++) {
            // The dots are redrawn in place with no motion, whereas in the library the selected
            // dot slides between positions with a spring animation.
            boolean current = i == selected;
            paint.setStyle(current ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(current ? selectedDotColor : dotsColor);
            canvas.drawCircle(startX + i * step, centerY, size / 2f - dp(0.5f), paint);
        }
    }
}

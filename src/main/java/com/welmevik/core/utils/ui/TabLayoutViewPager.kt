/*
 * ViewPager that neither intercepts nor consumes touch events, so users cannot swipe between pages
 * and pages change only through code.
 */
package com.welmevik.core.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class TabLayoutViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(event: MotionEvent) = false

    override fun onTouchEvent(event: MotionEvent) = false
}

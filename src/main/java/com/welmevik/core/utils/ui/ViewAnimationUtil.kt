/*
 * Height animations for LinearLayout sections. Each animation's duration comes from the view's
 * height in pixels divided by the screen density.
 */
package com.welmevik.core.utils.ui

import android.view.View
import android.widget.LinearLayout

/**
 * Shows the view and grows it from zero to its measured content height. The animation lasts one
 * millisecond per dp of height.
 */
fun expandView(view: LinearLayout) {
    // When the view has no parent view, the width is 0, so the view is measured as zero wide.
    val parentWidth = (view.parent as? View)?.width ?: 0
    view.measure(
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = view.measuredHeight
    // The height is zeroed before the view is made visible, so its next layout starts from no
    // height.
    view.layoutParams.height = 0
    view.visibility = View.VISIBLE
    val animation = ExpandViewAnimation(view, targetHeight)
    // For example, 300 px at density 2.0 gives 150 ms, and a height of 0 px gives a zero-length
    // animation.
    animation.duration = (targetHeight / view.context.resources.displayMetrics.density).toLong()
    view.startAnimation(animation)
}

/**
 * Shrinks the view from its current height to zero and hides it at the end. The animation lasts
 * one millisecond per dp of height.
 */
fun collapseView(view: LinearLayout) {
    val initialHeight = view.measuredHeight
    val animation = CollapseViewAnimation(view, initialHeight)
    animation.duration = (initialHeight / view.context.resources.displayMetrics.density).toLong()
    view.startAnimation(animation)
}

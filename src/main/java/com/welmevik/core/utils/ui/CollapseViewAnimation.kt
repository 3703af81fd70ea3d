/*
 * Animation that collapses a LinearLayout by shrinking its layout height each frame until the view
 * is hidden; willChangeBounds returns true because the view's size changes.
 */
package com.welmevik.core.utils.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

class CollapseViewAnimation(view: LinearLayout, private val initialHeight: Int) : Animation() {

    private val view: View = view

    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The last frame sets the view to GONE instead of height 0; before that, initialHeight 200
        // at time 0.25 gives 200 - 50 = 150.
        if (interpolatedTime == 1f) {
            view.visibility = View.GONE
        } else {
            view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            view.requestLayout()
        }
    }

}

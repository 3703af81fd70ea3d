/*
 * Animation that grows a LinearLayout from zero height toward targetHeight by rewriting its layout
 * height each frame and requesting layout.
 */
package com.welmevik.core.utils.ui

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout

class ExpandViewAnimation(view: LinearLayout, private val targetHeight: Int) : Animation() {

    private val view: View = view

    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // A targetHeight of 300 at time 0.25 gives 75; the final frame switches to WRAP_CONTENT,
        // so the view ends at its measured size.
        view.layoutParams.height = if (interpolatedTime == 1f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (targetHeight * interpolatedTime).toInt()
        }
        view.requestLayout()
    }

}

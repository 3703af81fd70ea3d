/*
 * Adds a Compose modifier that calls actionUp on each pointer ACTION_DOWN and consumes that event,
 * returning false for all other actions.
 */
@file:JvmName("MultiTapDetectorKt")

package featureflags.utils

import android.view.MotionEvent

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter

fun Modifier.tapDetector(actionUp: () -> Unit) =
    this.pointerInteropFilter { event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                actionUp()
                true
            }

            else -> {
                false
            }
        }
    }

/*
 * Counts touch releases for a MultiTapDetector, repeating its actionUp steps directly on the
 * detector's public fields. The one difference is that the 5-second reset job is launched on the
 * default scope instead of the IO scope. Every touch event is consumed.
 */
package featureflags.utils

import android.view.MotionEvent
import android.view.View

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MultiTapDetectorTouchListener(private val detector: MultiTapDetector) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            detector.apply {
                clickJob?.let { job ->
                    if (job.isActive) {
                        // increase click count and invalidate
                        numberOfClicks += 1
                        // The release that starts the timer is not counted, so the count reaches
                        // 9, and the callback fires, on the tenth release within 5 seconds of the
                        // first.
                        invalidateClickCount()
                    } else {
                        // job is not active, so start a new Job
                        clickJob = coroutineScope.getDefaultScope().launch {
                            delay(5000)
                            invalidateClickCount()
                            numberOfClicks = 0
                        }
                    }
                }
                    ?: run {
                        clickJob = coroutineScope.getDefaultScope().launch {
                            delay(5000)
                            invalidateClickCount()
                            numberOfClicks = 0
                        }
                    }
            }
        }
        return true
    }
}

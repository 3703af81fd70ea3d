package featureflags.utils

import com.welmevik.core.utils.coroutine.CustomCoroutineScope
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This enables externally creating a detector
 * that invokes the callback after clicking 10 times
 */

class MultiTapDetector(private val callback: () -> Unit) {
    // Coroutine
    val coroutineScope: ICustomCoroutineScope = CustomCoroutineScope()
    @Volatile
    var clickJob: Job? = null

    @Volatile
    var numberOfClicks = 0
    /**
     * The first tap only opens a 5 second window. Each later tap in that window adds one, so the
     * callback needs 10 taps within 5 seconds.
     */
    fun actionUp() {
        clickJob?.let { job ->
            if (job.isActive) {
                // increase click count and invalidate
                numberOfClicks += 1
                invalidateClickCount()
            } else {
                // job is not active, so start a new Job
                clickJob = coroutineScope.getIOScope().launch {
                    delay(5000)
                    invalidateClickCount()
                    // Reset after the window, so taps spread over more than 5 seconds never add
                    // up.
                    numberOfClicks = 0
                }
            }
        }
            ?: run {
                clickJob = coroutineScope.getIOScope().launch {
                    delay(5000)
                    invalidateClickCount()
                    numberOfClicks = 0
                }
            }
    }
    /**
     * Fires only at exactly 9. Cancelling the window job makes the next tap open a fresh window
     * instead of counting on.
     */
    fun invalidateClickCount() {
        // reaches the desired count, invoke the callback
        if (numberOfClicks == 9) {
            if (clickJob != null) {
                clickJob?.cancel()
            }
            callback()
            numberOfClicks = 0
        }
    }
}

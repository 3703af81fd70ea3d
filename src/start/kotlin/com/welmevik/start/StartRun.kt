/*
 * Launches the app's launcher activity under Robolectric, then keeps building whichever activity
 * the previous screen started, lets the main looper run for SETTLE_SECONDS, and draws each window
 * into a PNG. The loop carries only the next intent and a running index that numbers the files.
 * Each next intent is taken from the shadow application's queue of started activities. The run
 * ends when a screen starts nothing, or after MAX_SCREENS screens.
 */
package com.welmevik.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.welmevik.pro.ProfessionalApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Runs the app from its launcher inside Robolectric for [Launcher] (not a test of a job; the name
 * keeps surefire away from it): the application and the launcher activity come from the manifest;
 * each hand-off to a newly started activity is followed, and every screen reached is saved as
 * target/screens/NN-<Activity>.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35], qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    @Test
    fun runFromLauncher() {
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        // The launch intent comes from the package manager. A null result means no launcher entry,
        // and the run fails at once.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest declares no launcher activity")
        val outDir = File("target/screens").apply { mkdirs() }
        var index = 1
        // Follows the hand-offs the app makes by itself; a screen that waits for the user ends the run.
        while (intent != null && index <= MAX_SCREENS) {
            // Each followed intent must name its component. The class is loaded by that name and
            // must extend Activity, or asSubclass throws ClassCastException.
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            // Advances the main looper's clock as well as running its queue, so delayed hand-offs
            // posted during setup fire before the screenshot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SETTLE_SECONDS))
            // With index 3 and SplashActivity this gives 03-SplashActivity.png; the zero padding
            // keeps the files in order.
            val file = File(outDir, String.format("%02d-%s.png", index, activityClass.simpleName))
            save(activity, file)
            println("screen: ${file.path}")
            // Takes the oldest intent started since the last read. A null result stops the loop.
            intent = shadowOf(app).nextStartedActivity
            index++
        }
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        // Bitmap.createBitmap rejects a width or height of 0, so a window that was never laid out
        // still yields a 1×1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect. The use block closes the stream
        // even when compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /**
         * Caps the loop when screens keep handing off to each other.
         */
        private const val MAX_SCREENS = 8
        // The splash screen hands off after one second; two leave room for the next screen's own start work.
        private const val SETTLE_SECONDS = 2L
    }
}

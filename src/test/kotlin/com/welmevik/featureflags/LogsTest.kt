/*
 * Checks the hidden debug logs screen. The test sends Robolectric's log output to the file named
 * by the WELMEVIK_LOGCAT environment variable and opens device discovery. It plays the system's
 * part by calling onDiscoveryStarted on the registered NSD listener. Ten taps on the title must
 * then open LogsFragment, whose text must contain that line, and the title must change to the
 * debug logs label.
 */
package com.welmevik.featureflags

import android.net.nsd.NsdManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welmevik.authorization.AuthTestSupport
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import logs.LogsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.io.FileOutputStream
import java.io.PrintStream

/** J60: ten taps on the device discovery title open the debug logs, which show the pairing log lines. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class LogsTest {

    @Test
    fun j60_discoveryTitleOpensThePairingLogs() {
        // The phone's log: the app's log lines go to the file the logcat stand-in dumps.
        val log = File(System.getenv("WELMEVIK_LOGCAT")).apply { parentFile.mkdirs(); writeText("") }
        // Append mode with auto-flush, so each log line reaches the file as soon as it is written.
        ShadowLog.stream = PrintStream(FileOutputStream(log, true), true)
        val activity = ShellTestSupport.openDeviceDiscovery()
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        fun current() = AuthTestSupport.currentFragment(activity, R.id.navHostFragment)
        // The phone reports that the search for the heat pumps' service has started.
        val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
        val type = ShellTestSupport.HEAT_PUMP_SERVICE_TYPE
        // Waits, with a limit of 2_500, until the app has registered a discovery listener for this
        // service type.
        waitUntil("search started", 2_500) { nsd.getDiscoveryListeners(type).orEmpty().isNotEmpty() }
        nsd.getDiscoveryListeners(type)!!.first().onDiscoveryStarted(type)

        val title = activity.findViewById<TextView>(R.id.titleTextView)
        tapRepeatedly(title)
        waitUntil("logs screen") { current() is LogsFragment }
        val shown = current()!!.requireView().findViewById<TextView>(R.id.logsTextView).text.toString()
        assertTrue(shown, shown.contains("testWifiPairing::DeviceScanningManager") && shown.contains("onDiscoveryStarted"))
        waitUntil("title") { title.text.toString() == app.getString(R.string.debug_logs) }
    }
}

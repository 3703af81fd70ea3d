/*
 * Drives the history flow through the screens in Robolectric. It opens the system details, taps
 * the History tile, waits for the parameter list and the categories read, switches one parameter
 * on and asks for charts. Robolectric records a started activity instead of showing it, so the
 * test takes the recorded intent and builds ChartActivity from it. It then waits until the points
 * request has succeeded and the chart holds entries. Every step waits on a condition instead of a
 * fixed delay, so the order of the waits follows the order in which the screens load.
 */
package com.welmevik.history

import android.view.View
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import com.welmevik.history.chart.ChartActivity
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.systems.SystemsTestSupport
import com.welmevik.pro.representation.systems.SystemsTestSupport.screen
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.findInLists
import com.welmevik.pro.shell.findText
import com.welmevik.pro.shell.tapInList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J37: the history of "Villa Solberg": the "History" tile lists the system's parameters, one is
 * switched on and "show charts" opens the chart, which reads its points from the cloud.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class HistoryTest {

    @Test
    fun j37_chartOfAParameter() {
        val activity = SystemsTestSupport.openSystemDetails()
        tapInList(activity, activity.getString(R.string.history))
        waitUntil("history") { currentFragment(activity) is HistoryFragment }
        waitUntil("\"Supply line\" shown") { findInLists(screen(activity), "Supply line") != null }
        // The switch is tapped only after the categories of group sys-1 have been requested from
        // the test cloud.
        waitUntil("categories read") { ShellTestSupport.cloud.requestsTo("/v2/group/sys-1/categories/", "GET").isNotEmpty() }

        var row: View? = findText(screen(activity), "Supply line")
        // Climbs from the matched text view to the nearest ancestor holding the option switch,
        // which is its row. If no ancestor has one, row ends as null and the !! below fails the
        // test.
        while (row != null && row.findViewById<View>(R.id.optionSwitch) == null) row = row.parent as? View
        row!!.findViewById<CompoundButton>(R.id.optionSwitch).apply {
            // isPressed is set before the click, so any listener that checks isPressed sees the
            // change as made by the user.
            isPressed = true
            performClick()
        }
        // The button is checked only for being shown, which it must be once a parameter is on.
        waitUntil("show charts offered") { screen(activity).findViewById<View>(R.id.showChartButton).isShown }
        screen(activity).findViewById<View>(R.id.showChartButton).performClick()

        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        // peekNextStartedActivity leaves the intent recorded, and nextStartedActivity on the next
        // line consumes it.
        waitUntil("chart started") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ChartActivity::class.java.name, intent.component!!.className)
        // Shown as the launch does; the chart requests its points on start.
        val chart = Robolectric.buildActivity(ChartActivity::class.java, intent).setup().get()
            .findViewById<com.github.mikephil.charting.charts.LineChart>(R.id.lineChart)
        // Only an answered request counts, not just a sent one.
        waitUntil("points of the chart read") {
            ShellTestSupport.cloud.requestsTo("/v2/devices/dev-1/points/", "GET").any { it.status == 200 }
        }
        // The chart draws the points read (not "Loading" over an empty chart).
        waitUntil("entries drawn") { (chart.data?.entryCount ?: 0) > 0 }
    }
}

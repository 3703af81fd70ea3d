package com.welmevik.notifications

import com.welmevik.notifications.notificationdetails.NotificationDetailsFragment
import com.welmevik.notifications.view.NotificationsFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.systems.SystemsTestSupport
import com.welmevik.pro.representation.systems.SystemsTestSupport.screen
import com.welmevik.pro.representation.systems.SystemsTestSupport.tap
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J38 the alarm inbox of a system, J39 an alarm's details and its reset. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class NotificationsTest {

    /** J38: the dashboard's alarm tile opens the inbox, which lists the device's active alarms from the cloud. */
    @Test
    fun j38_alarmTileListsTheActiveAlarms() {
        val activity = SystemsTestSupport.openSystemDetails()
        tap(activity, activity.getString(R.string.system_details_alarms))
        waitUntil("notifications") { currentFragment(activity) is NotificationsFragment }
        tap(activity, "High condenser out temperature")
        assertTrue(cloud.requestsTo("/v2/devices/dev-1/alerts/paged/active", "GET").isNotEmpty())
    }

    /** J39: tapping an alarm shows its details; "reset" resets it on the device through the cloud. */
    @Test
    fun j39_alarmDetailsResetTheAlarm() {
        // An alarm of this test's own, so the seeded ones stay active for the other tests.
        cloud.raiseAlarm("dev-1", 217, "Low brine out temperature")
        val activity = SystemsTestSupport.openSystemDetails()
        tap(activity, activity.getString(R.string.system_details_alarms))
        waitUntil("notifications") { currentFragment(activity) is NotificationsFragment }
        tap(activity, "Low brine out temperature")
        waitUntil("alarm details") { currentFragment(activity) is NotificationDetailsFragment }
        val reset = screen(activity).findViewById<android.view.View>(R.id.buttonResetAlarm)
        waitUntil("reset offered") { reset.isShown && reset.isEnabled }
        reset.performClick()
        waitUntil("reset reached the cloud") { cloud.requestsTo("/v2/devices/dev-1/resetAlarm/217/", "POST").isNotEmpty() }
        waitUntil("alarm no longer active") {
            cloud.alerts("dev-1").none { it.get("alarmId").asLong == 217L && it.get("status").asString == "active" }
        }
        waitUntil("back on the inbox") { currentFragment(activity) is NotificationsFragment }
    }
}

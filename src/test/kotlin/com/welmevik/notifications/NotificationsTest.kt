package com.welmevik.notifications

import com.welmevik.notifications.notificationdetails.NotificationDetailsFragment
import com.welmevik.notifications.view.NotificationsFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.systems.SystemsTestSupport
import com.welmevik.pro.representation.systems.SystemsTestSupport.screen
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.findText
import com.welmevik.pro.shell.tapInList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J38 the alarm inbox of a system, J39 an alarm's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class NotificationsTest {

    /** J38: the dashboard's alarm tile opens the inbox, which lists the device's active alarms from the cloud. */
    @Test
    fun j38_alarmTileListsTheActiveAlarms() {
        val activity = SystemsTestSupport.openSystemDetails()
        tapInList(activity, activity.getString(R.string.system_details_alarms), startsWith = true)
        waitUntil("notifications") { currentFragment(activity) is NotificationsFragment }
        tapInList(activity, "High condenser out temperature", startsWith = true)
        assertTrue(cloud.requestsTo("/v2/devices/dev-1/alerts/paged/active", "GET").isNotEmpty())
    }

    /** J39: tapping an alarm shows its details, with the device's aid mode read from the cloud. */
    @Test
    fun j39_alarmDetails() {
        val activity = SystemsTestSupport.openSystemDetails()
        tapInList(activity, activity.getString(R.string.system_details_alarms), startsWith = true)
        waitUntil("notifications") { currentFragment(activity) is NotificationsFragment }
        tapInList(activity, "Low hot water temperature", startsWith = true)
        waitUntil("alarm details") { currentFragment(activity) is NotificationDetailsFragment }
        waitUntil("alarm shown") { findText(screen(activity), "Low hot water temperature", startsWith = true) != null }
        waitUntil("aid mode read") { cloud.requestsTo("/v2/devices/dev-1/aidMode", "GET").isNotEmpty() }
    }
}

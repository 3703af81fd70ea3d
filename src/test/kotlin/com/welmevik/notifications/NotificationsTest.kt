/*
 * Tests the alarm inbox, its Archived tab, resetting an alarm by swipe and an alarm's details
 * against the test cloud's data for dev-1. Rows are counted by rows(), which lays out a tab's view
 * again at its current size before counting shown text views that start with a text. This way rows
 * that are hidden or removed count as zero. The cloud's request log shows that the archived list
 * is read only when its tab shows and that the reset POST was answered. The tall screen qualifier
 * gives the lists room for every row the test counts.
 */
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
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welmevik.notifications.view.ArchivedFragment
import com.welmevik.notifications.view.InboxFragment
import com.welmevik.pro.representation.systems.SystemsTestSupport.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J38 the alarm inbox of a system, J39 an alarm's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35], qualifiers = "w400dp-h1600dp")
class NotificationsTest {

    /**
     * J38: the dashboard's alarm tile opens the inbox, which lists each active alarm of the device
     * once; the Archived tab lists the archived one; a reset swipe removes that
     * alarm and leaves the other listed.
     */
    @Test
    fun j38_inboxAndArchivedTabs() {
        val activity = SystemsTestSupport.openSystemDetails()
        // A lambda, so each call counts the archived reads made up to that moment.
        val archivedReads = { cloud.requestsTo("/v2/devices/dev-1/alerts/archived/paged", "GET").size }
        // Taken before the inbox opens, so any archived read made by opening it would show below.
        val readsBefore = archivedReads()
        // startsWith matches the tile by the start of its text only.
        tapInList(activity, activity.getString(R.string.system_details_alarms), startsWith = true)
        waitUntil("notifications") { currentFragment(activity) is NotificationsFragment }
        // Both tab fragments are taken from the notifications fragment's child manager.
        // requireView throws if either has no view yet.
        val tabs = currentFragment(activity)!!.childFragmentManager.fragments
        val tabLayout = currentFragment(activity)!!.requireView().findViewById<TabLayout>(R.id.notificationsTabLayout)
        val inbox = tabs.first { it is InboxFragment }.requireView()
        val archived = tabs.first { it is ArchivedFragment }.requireView()
        val active = listOf("High condenser out temperature", "Low hot water temperature")
        // Waits until each active alarm is shown exactly once, so a duplicated row keeps the wait
        // going.
        waitUntil("inbox lists each active alarm once") { active.all { rows(inbox, it) == 1 } }
        settle()
        // Counted again after settle(), so a late update would show. The archived alarm must not
        // appear in the inbox: 1, 1, 0.
        assertEquals(listOf(1, 1, 0), (active + "Defrosting in progress").map { rows(inbox, it) })
        assertEquals(0, rows(inbox, activity.getString(R.string.no_notifications)))
        // The Archived tab reads its list when it shows: the answer's state would reach the inbox.
        assertEquals(readsBefore, archivedReads())

        // Tab index 1 is Archived, as the counts taken in archived after the click show.
        tabLayout.getTabAt(1)!!.view.performClick()
        waitUntil("archived alarm listed") { rows(archived, "Defrosting in progress") == 1 }
        settle()
        assertEquals(listOf(0, 0, 1), (active + "Defrosting in progress").map { rows(archived, it) })
        assertEquals(0, rows(archived, activity.getString(R.string.no_notifications)))

        tabLayout.getTabAt(0)!!.view.performClick()
        // The swipe goes to the inbox tab's list after switching back to it.
        swipeLeft(inbox, "High condenser out temperature")
        // Waits for a reset POST for that alarm that the cloud answered with 200.
        waitUntil("alarm reset") { cloud.requestsTo("/v2/devices/dev-1/resetAlarm/163/", "POST").any { it.status == 200 } }
        settle()
        // The reset alarm leaves the inbox, the other active one stays listed, once.
        assertEquals(listOf(0, 1, 0), (active + activity.getString(R.string.no_notifications)).map { rows(inbox, it) })
    }

    /** How many views shown under [root] show a text starting with [text] (laid out as the screen shows them). */
    private fun rows(root: View, text: String): Int {
        // Measures with the view's current size as exact specs and lays it out with the same
        // bounds, so the count reflects the latest data without waiting for a frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(root.left, root.top, root.right, root.bottom)
        // Views that are not shown, and everything under them, count zero. Text views count one
        // when their text starts with the given text. Groups add up their children. Buttons are
        // text views, so they count too.
        fun count(v: View): Int = when {
            !v.isShown -> 0
            v is TextView -> if (v.text.startsWith(text)) 1 else 0
            v is ViewGroup -> (0 until v.childCount).sumOf { count(v.getChildAt(it)) }
            else -> 0
        }
        return count(root)
    }

    /** Swipes the row showing [text] to the left across the list, as a finger does. */
    private fun swipeLeft(root: View, text: String) {
        // Finds a view by the start of its text; a miss fails the test with the text named.
        var row: View = findText(root, text, startsWith = true) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs to the list's direct child, which is the row. If there is no RecyclerView above,
        // the cast of a parent that is not a View fails.
        while (row.parent !is RecyclerView) row = row.parent as View
        val list = row.parent as RecyclerView
        // The row's vertical centre in the list's coordinates, used for every event.
        val y = row.top + row.height / 2f
        // Every event shares this down time and is offset from it, as one gesture would be.
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, at: Long) =
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, y, 0))
        // The gesture starts 10 px inside the right edge.
        val right = list.width - 10f
        // Down at the right, then ten moves each a tenth of the width further left, 16 ms apart,
        // then up near the left edge at 176 ms. For a 400 px wide list the moves run from 350 to
        // -10 and the gesture ends at 5.
        send(MotionEvent.ACTION_DOWN, right, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, right - it * list.width / 10f, it * 16L) }
        send(MotionEvent.ACTION_UP, 5f, 176)
    }

    /** J39: tapping an alarm shows its details, with the device's aid mode read from the cloud. */
    @Test
    fun j39_alarmDetails() {
        val activity = SystemsTestSupport.openSystemDetails()
        tapInList(activity, activity.getString(R.string.system_details_alarms), startsWith = true)
        waitUntil("notifications") { currentFragment(activity) is NotificationsFragment }
        // Taps the alarm's row in the inbox.
        tapInList(activity, "Low hot water temperature", startsWith = true)
        waitUntil("alarm details") { currentFragment(activity) is NotificationDetailsFragment }
        waitUntil("alarm shown") { findText(screen(activity), "Low hot water temperature", startsWith = true) != null }
        // The details screen must have asked the cloud for dev-1's aid mode.
        waitUntil("aid mode read") { cloud.requestsTo("/v2/devices/dev-1/aidMode", "GET").isNotEmpty() }
    }
}

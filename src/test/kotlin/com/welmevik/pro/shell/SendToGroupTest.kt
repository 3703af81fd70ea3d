package com.welmevik.pro.shell

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welmevik.devicemenusystem.view.DeviceMenuFragment
import com.welmevik.devicemenusystem.view.holder.SendToGroupViewHolder
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.servicepartnergroups.view.sendtogroup.SendToGroupFragment
import com.welmevik.pro.representation.servicepartnergroups.view.sendtogroup.SendToGroupSystemMenuFragment
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragment
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsSchedulingFragment
import com.welmevik.pro.representation.systems.SystemsTestSupport
import com.welmevik.pro.representation.systems.SystemsTestSupport.screen
import com.welmevik.pro.representation.systems.SystemsTestSupport.tap
import com.welmevik.pro.shell.ShellTestSupport.calls
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J19: "Villa Solberg" (sys-1, heat pump dev-1) sends its schedule, or settings of its device menu,
 * to the service partner group "North region" (spg-10: Apartment Lind and the child group Tromsø).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35], qualifiers = "w400dp-h1600dp")
class SendToGroupTest {

    /** From scheduling: the schedule is copied to the group, and "Done" returns to the system. */
    @Test
    fun j19_sendScheduleToGroup() {
        val activity = SystemsTestSupport.openSystemDetails()
        tap(activity, activity.getString(R.string.scheduling))
        waitUntil("scheduling") { currentFragment(activity) is SystemDetailsSchedulingFragment }
        tap(activity, activity.getString(R.string.title_schedule_send_to_group))
        sendTo(activity, "North region")
        waitUntil("schedule copied") {
            // Any matching recorded call passes, but it must have answered 200 and carry the group
            // id in its body, so a failed attempt alone never satisfies the wait.
            calls("POST", "/v2/groups/sys-1/copy-schedule").any { it.status == 200 && it.body.contains("\"spg-10\"") }
        }
        // sendTo has already confirmed the sending; this closes the dialog shown after the copy,
        // and its positive button leads back to the system details.
        closeDialog()
        waitUntil("back on the system") { currentFragment(activity) is SystemDetailsFragment }
    }

    /** From the device menu: the picked setting goes to the group under this menu's id. */
    @Test
    fun j19_sendMenuSettingToGroup() {
        val activity = SystemsTestSupport.openSystemDetails()
        tapInList(activity, activity.getString(R.string.menu))
        waitUntil("device menu") { currentFragment(activity) is DeviceMenuFragment }
        tapInList(activity, "Indoor climate")
        // findInLists is used instead of findText because the row can lie below the rows laid out
        // so far.
        waitUntil("\"Allow heating\" shown") { findInLists(screen(activity), "Allow heating") != null }
        // The send-to-group row heads a menu with settings.
        val menu = recyclerViews(screen(activity)).first()
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
        // position 0 is brought into view before the wait polls for its holder.
        menu.scrollToPosition(0)
        waitUntil("send-to-group row") { menu.findViewHolderForAdapterPosition(0) is SendToGroupViewHolder }
        // The wait above ensures that position 0 holds a bound SendToGroupViewHolder, so the
        // non-null assertion cannot fail at this point.
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("settings to send") { currentFragment(activity) is SendToGroupSystemMenuFragment }
        clickRow(screen(activity), "Allow heating")
        screen(activity).findViewById<View>(R.id.nextButton).performClick()
        sendTo(activity, "North region")
        waitUntil("setting sent") {
            // The menu id 1 is part of the path, and the body must name both the picked setting
            // and the group.
            calls("PATCH", "/v2/service-partner-groups/menu/1/points")
                .any { it.status == 200 && it.body.contains("\"47371\"") && it.body.contains("\"spg-10\"") }
        }
    }

    /** On the group list: picks [group], Next, and confirms sending. */
    private fun sendTo(activity: MainActivity, group: String) {
        // Requiring the group's text as well as the fragment means the list has been filled before
        // the row is clicked.
        waitUntil("groups") { currentFragment(activity) is SendToGroupFragment && findText(screen(activity), group) != null }
        clickRow(screen(activity), group)
        val next = screen(activity).findViewById<View>(R.id.nextButton)
        // Next is enabled only once the pick has taken effect, and clicking it earlier would do
        // nothing.
        waitUntil("next enabled") { next.isEnabled }
        next.performClick()
        // Confirms the sending in the dialog that Next opens.
        closeDialog()
    }

    private fun closeDialog() {
        // Polls until the newest dialog is showing; the cast on the next line throws
        // ClassCastException if that dialog is not an AlertDialog.
        waitUntil("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}

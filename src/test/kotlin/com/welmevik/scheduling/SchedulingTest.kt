package com.welmevik.scheduling

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsSchedulingFragment
import com.welmevik.pro.representation.systems.SystemsTestSupport
import com.welmevik.pro.shell.ShellTestSupport.calls
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findText
import com.welmevik.scheduling.schedulemode.modes.view.AddModeFragment
import com.welmevik.scheduling.schedulemode.modes.view.EditModeConfigurationFragment
import com.welmevik.scheduling.schedulemode.modes.view.EditModeFragment
import com.welmevik.scheduling.schedulemode.schedule.view.WeekFormatConfirmationFragment
import com.welmevik.scheduling.schedulemode.schedule.view.WeekFormatFragment
import com.welmevik.scheduling.schedulemode.schedule.view.WeekSchedulePagerFragment
import com.welmevik.scheduling.schedulemode.utils.WeekDays
import com.welmevik.scheduling.schedulemode.utils.WeekFormat
import com.welmevik.scheduling.schedulemode.vacation.view.VacationCreateEditFragment
import com.welmevik.scheduling.schedulemode.vacation.view.VacationFragment
import com.welmevik.scheduling.schedulemode.vacation.view.VacationTimeFragment
import com.welmevik.scheduling.schedulemode.view.EventModeSelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Scheduling of a system (J33–J36), each opened as the installer does it: systems list, "Villa
 * Solberg" (heat pump dev-1), "Scheduling", then the option of the job; checked against what the
 * cloud stand-in receives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35], qualifiers = "w400dp-h1600dp")
class SchedulingTest {

    private lateinit var activity: MainActivity

    @Before
    fun openScheduling() {
        activity = SystemsTestSupport.openSystemDetails()
        waitUntil("scheduling tile") { findText(screen().requireView(), text(R.string.scheduling)) != null }
        clickRow(screen().requireView(), text(R.string.scheduling))
        waitUntil("scheduling overview") { currentFragment(activity) is SystemDetailsSchedulingFragment }
        waitUntil("scheduling options") { findText(screen().requireView(), text(R.string.modes)) != null }
    }

    private fun screen(): Fragment = currentFragment(activity)!!
    private fun text(id: Int) = activity.getString(id)
    private fun tap(id: Int) = screen().requireView().findViewById<View>(id)!!.performClick()
    private fun tapRow(text: String) {
        waitUntil("\"$text\" shown") { findText(screen().requireView(), text) != null }
        clickRow(screen().requireView(), text)
    }

    /** J33: the overview lists schedule, vacation and modes; switching the override on reaches the cloud. */
    @Test
    fun j33_overviewAndOverrideMode() {
        val root = screen().requireView()
        assertTrue(findText(root, text(R.string.schedule)) != null)
        assertTrue(findText(root, text(R.string.vacation)) != null)
        // The override row comes with the available modes.
        waitUntil("override shown") { root.findViewById<CompoundButton>(R.id.overrideSwitch) != null }
        root.findViewById<CompoundButton>(R.id.overrideSwitch)!!.performClick()
        waitUntil("override sent") {
            calls("PUT", "/v2/devices/dev-1/override-mode").any { it.body.contains("true") }
        }
    }

    /**
     * J34: "Modes", add a mode, pick its setting, open it by a tap and raise it a step, then save:
     * the new mode is sent with the others and the raised value.
     */
    @Test
    fun j34_addOperatingMode() {
        tapRow(text(R.string.modes))
        waitUntil("edit modes") { screen() is EditModeFragment }
        waitUntil("add button") { screen().requireView().findViewById<View>(R.id.addButton)!!.isShown }
        tap(R.id.addButton)
        waitUntil("add mode") { screen() is AddModeFragment }
        screen().requireView().findViewById<android.widget.EditText>(R.id.modeNameEditText)!!.setText("Comfort")
        tap(R.id.positiveButton)
        waitUntil("mode configuration") { screen() is EditModeConfigurationFragment }
        tapRow("Room temperature")
        tap(R.id.positiveButton)
        waitUntil("mode settings") { screen().javaClass.simpleName == "ScheduleModeSettingsFragment" }
        waitUntil("settings note") { findText(screen().requireView(), "Changes to this mode apply to every schedule event that uses it.") != null }
        tapRow("Room temperature")
        waitUntil("setting opened") { screen().requireView().findViewById<View>(R.id.button_add)?.isShown == true }
        tap(R.id.button_add)
        waitUntil("raised value shown") { findText(screen().requireView(), "20.5", startsWith = true) != null }
        waitUntil("save button") { screen().requireView().findViewById<View>(R.id.positiveButton) != null }
        tap(R.id.positiveButton)
        waitUntil("modes sent") {
            calls("PUT", "/v2/devices/dev-1/schedule-modes").any { it.body.contains("\"Comfort\"") && it.body.contains("205") }
        }
        // Back on the modes, the new one is listed under the words that say what to do with it.
        waitUntil("modes heading") { screen() is EditModeFragment && findText(screen().requireView(), "Tap a mode to edit it.") != null }
    }

    /**
     * J35: "Schedule" shows the week's events on their days; change the week format to the whole
     * week and confirm; leaving asks to save, saving sends it.
     */
    @Test
    fun j35_weekFormatChangeIsSavedOnLeaving() {
        tapRow(text(R.string.schedule))
        waitUntil("week schedule") { screen() is WeekSchedulePagerFragment }
        val days = waitFor { screen().requireView().findViewById<RecyclerView>(R.id.recyclerViewSchedule) }
        waitUntil("days shown") { (days.adapter?.itemCount ?: 0) > 1 }
        // The seeded week starts Monday at 06:00 in "Home": Monday's row shows it.
        waitUntil("Monday's event shown") { dayRow(days, "Mon")?.let { findText(it, "Home", startsWith = true) } != null }
        days.scrollToPosition(days.adapter!!.itemCount - 1)
        waitUntil("week format row shown") { screen().requireView().findViewById<View>(R.id.textViewWeekFormat) != null }
        var row: View? = screen().requireView().findViewById(R.id.textViewWeekFormat)
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        waitUntil("week formats") { screen() is WeekFormatFragment }
        // The whole week, named as the screen names it (by the locale's day names).
        tapRow(WeekDays().getDisplayNameForWeekFormat(WeekFormat.FORMAT_WHOLE_WEEK.dayRange))
        tapRow(text(R.string.change_format))
        waitUntil("confirmation") { screen() is WeekFormatConfirmationFragment }
        tap(R.id.positiveButton)
        waitUntil("back on the week") { screen() is WeekSchedulePagerFragment }

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("save question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val question = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Unsaved changes", question.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("You have unsaved changes to the schedule. Save them, or press OK to leave without saving.",
            question.findViewById<TextView>(android.R.id.message)!!.text.toString())
        question.getButton(android.content.DialogInterface.BUTTON_POSITIVE)!!.performClick()
        waitUntil("week sent") {
            calls("PUT", "/v2/devices/dev-1/weekly-schedules").any { it.body.contains("mon-sun") && it.status == 200 }
        }
    }

    /** J36: "Vacation", add one: pick the days, the times and its mode; the list sent holds both vacations. */
    @Test
    fun j36_createVacation() {
        tapRow(text(R.string.vacation))
        waitUntil("vacations") { screen() is VacationFragment }
        waitUntil("vacations loaded") { calls("GET", "/v2/devices/dev-1/vacation-schedules").isNotEmpty() }
        waitUntil("add shown") { screen().requireView().findViewById<View>(R.id.addTextView) != null }
        tap(R.id.addTextView)
        waitUntil("create vacation") { screen() is VacationCreateEditFragment }
        val calendar = waitFor { screen().requireView().findViewById<MaterialCalendarView>(R.id.calendarView) }
        calendar.selectRange(CalendarDay.from(2032, 0, 10), CalendarDay.from(2032, 0, 12))
        tap(R.id.positiveButton)
        waitUntil("vacation times") { screen() is VacationTimeFragment }
        tap(R.id.positiveButton)
        waitUntil("vacation mode") { screen() is EventModeSelectionFragment }
        tapRow("Away")
        tap(R.id.positiveButton)
        waitUntil("vacations sent") {
            calls("PUT", "/v2/devices/dev-1/vacation-schedules").any { it.body.contains("Summer") && it.body.contains("2032-01-10") }
        }
    }

    /** The row of [days] whose day name starts with [day]. */
    private fun dayRow(days: RecyclerView, day: String): View? = (0 until days.childCount).map { days.getChildAt(it) }
        .firstOrNull { it.findViewById<android.widget.TextView>(R.id.textViewDayName)?.text?.startsWith(day) == true }

    private fun <T : Any> waitFor(find: () -> T?): T {
        var found: T? = null
        waitUntil("view shown") { find().also { found = it } != null }
        return found!!
    }
}

package com.welmevik.scheduling

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsSchedulingFragment
import com.welmevik.pro.representation.systems.SystemsTestSupport
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.calls
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findText
import com.welmevik.scheduling.schedulemode.modes.view.AddModeFragment
import com.welmevik.scheduling.schedulemode.modes.view.EditModeConfigurationFragment
import com.welmevik.scheduling.schedulemode.modes.view.EditModeFragment
import com.welmevik.scheduling.schedulemode.schedule.view.CopyScheduleFragment
import com.welmevik.scheduling.schedulemode.schedule.view.EventTimeFragment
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Scheduling of a system (J33–J36), each opened as the installer does it: systems list, "Villa
 * Solberg" (heat pump dev-1), "Scheduling", then the option of the job; checked against what the
 * cloud stand-in receives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35], qualifiers = "w400dp-h1600dp")
class SchedulingTest {

    private companion object {
        const val WEEK = "/v2/devices/dev-1/weekly-schedules"
    }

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
        val days = openWeek()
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

    /**
     * J36: "Vacation", open "Summer" from one of its days and leave it, then add one: pick the days,
     * the times and its mode; the list sent holds both vacations.
     */
    @Test
    fun j36_createVacation() {
        tapRow(text(R.string.vacation))
        waitUntil("vacations") { screen() is VacationFragment }
        waitUntil("vacations loaded") { calls("GET", "/v2/devices/dev-1/vacation-schedules").isNotEmpty() }
        // "Summer" (July 2031) is opened from one of its days.
        val vacations = waitFor { screen().requireView().findViewById<MaterialCalendarView>(R.id.calendarView) }
        vacations.setCurrentDate(CalendarDay.from(2031, 6, 1))
        waitFor { dayOf(vacations, 2) }.performClick()
        waitUntil("edit vacation") { screen() is VacationCreateEditFragment }
        // Back on the vacations the list is fetched anew; the user adds before that answer is in.
        synchronized(ShellTestSupport.cloud.state.lock) {
            activity.onBackPressedDispatcher.onBackPressed()
            waitUntil("vacations again") { screen() is VacationFragment }
            waitUntil("add shown") { screen().requireView().findViewById<View>(R.id.addTextView) != null }
            tap(R.id.addTextView)
            waitUntil("create vacation") { screen() is VacationCreateEditFragment }
        }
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

    /**
     * J36: adding a vacation, the user picks 10–12 January 2032 and then 20–22 January instead:
     * only the second range is painted as the vacation, the days of the first are plain again.
     */
    @Test
    fun j36_secondRangeReplacesTheFirst() {
        tapRow(text(R.string.vacation))
        waitUntil("vacations loaded") { screen() is VacationFragment && calls("GET", "/v2/devices/dev-1/vacation-schedules").isNotEmpty() }
        waitUntil("add shown") { screen().requireView().findViewById<View>(R.id.addTextView) != null }
        tap(R.id.addTextView)
        waitUntil("create vacation") { screen() is VacationCreateEditFragment }
        // The calendar shown now: the list draws it anew after each range.
        val calendar = { screen().requireView().findViewById<MaterialCalendarView>(R.id.calendarView) }
        waitFor(calendar).setCurrentDate(CalendarDay.from(2032, 0, 1))
        // A day is painted when the vacation's shape, not the calendar's own selection, is behind it.
        val painted = { day: Int -> cellsOf(calendar(), day).any { it.background is GradientDrawable } }
        calendar().selectRange(CalendarDay.from(2032, 0, 10), CalendarDay.from(2032, 0, 12))
        waitUntil("first range painted") { painted(10) }
        SystemsTestSupport.settle()
        calendar().selectRange(CalendarDay.from(2032, 0, 20), CalendarDay.from(2032, 0, 22))
        waitUntil("second range painted") { painted(20) }
        SystemsTestSupport.settle()
        assertFalse("10 January still painted", painted(10) || painted(12))
    }

    /**
     * "Schedule": open Monday's "Home" event (06:00) and choose 00:00 as its start, then go on to
     * its end and save; leaving saves the week, the event starting at 00:00.
     */
    @Test
    fun j35_eventMovedToMidnight() = withSeededWeek {
        val days = openWeek()
        waitUntil("Monday's event shown") { dayRow(days, "Mon")?.let { findText(it, "Home", startsWith = true) } != null }
        tapEvent(dayRow(days, "Mon")!!, "Home")
        waitUntil("event modes") { screen() is EventModeSelectionFragment }
        tap(R.id.positiveButton)
        waitUntil("start time") { screen() is EventTimeFragment }
        tap(R.id.eventTimePicker)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        waitUntil("time picker") { picker.isShowing }
        picker.updateTime(0, 0)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("00:00 chosen") { !picker.isShowing }
        tap(R.id.nextButton)
        waitUntil("end time") { screen() is EventTimeFragment && screen().requireView().findViewById<View>(R.id.eventTimePicker).visibility == View.GONE }
        tap(R.id.nextButton)
        waitUntil("back on the week") { screen() is WeekSchedulePagerFragment }
        val week = saveWeekOnLeaving()
        assertTrue(week, week.contains("{\"enabled\":true,\"modeId\":1,\"startDay\":\"Monday\",\"startTime\":\"00:00\",\"stopDay\":\"Monday\",\"stopTime\":\"22:00\"}"))
    }

    /**
     * "Schedule": a day whose one event lasts the whole day (Thursday, "Home") is copied to the
     * next two days; leaving saves the week, with the whole-day event on each of them.
     */
    @Test
    fun j35_fullDayCopiedToNextTwoDays() = withSeededWeek({ it[0].asJsonObject.getAsJsonArray("events").add(fullDay("Thursday", "Friday")) }) {
        val days = openWeek()
        waitUntil("Thursday's event shown") { dayRow(days, "Thu")?.let { findText(it, "Home", startsWith = true) } != null }
        dayRow(days, "Thu")!!.findViewById<View>(R.id.textViewMore).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.action_copy_schedule, 0)
        waitUntil("copy schedule") { screen() is CopyScheduleFragment }
        tapRow("Friday")
        tapRow("Saturday")
        waitUntil("copy enabled") { screen().requireView().findViewById<View>(R.id.positiveButton).isEnabled }
        tap(R.id.positiveButton)
        waitUntil("back on the week") { screen() is WeekSchedulePagerFragment }
        val week = saveWeekOnLeaving()
        for (day in listOf(fullDay("Thursday", "Friday"), fullDay("Friday", "Saturday"), fullDay("Saturday", "Sunday"))) {
            assertTrue(week, week.contains(day.toString()))
        }
    }

    /** The row of [days] whose day name starts with [day]. */
    private fun dayRow(days: RecyclerView, day: String): View? = (0 until days.childCount).map { days.getChildAt(it) }
        .firstOrNull { it.findViewById<android.widget.TextView>(R.id.textViewDayName)?.text?.startsWith(day) == true }

    /** The day [day] of the month [calendar] shows, where the user can tap it (a day of a vacation). */
    private fun dayOf(calendar: View, day: Int): View? =
        if (calendar is CheckedTextView) calendar.takeIf { it.isEnabled && it.text.toString() == "$day" }
        else (calendar as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { dayOf(g.getChildAt(it), day) } }

    /** Every day cell of [calendar] labelled [day], on each month page it holds. */
    private fun cellsOf(calendar: View, day: Int): List<View> =
        if (calendar is CheckedTextView) listOfNotNull(calendar.takeIf { it.text.toString() == "$day" })
        else (calendar as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cellsOf(g.getChildAt(it), day) } }.orEmpty()

    /** Opens "Schedule" and gives the list of its days. */
    private fun openWeek(): RecyclerView {
        // The week's events are labelled with the mode names that the overview fetched: let them arrive first.
        waitUntil("modes fetched") { calls("GET", "/v2/devices/dev-1/schedule-modes").isNotEmpty() }
        SystemsTestSupport.settle()
        tapRow(text(R.string.schedule))
        waitUntil("week schedule") { screen() is WeekSchedulePagerFragment }
        val days = waitFor { screen().requireView().findViewById<RecyclerView>(R.id.recyclerViewSchedule) }
        waitUntil("days shown") { (days.adapter?.itemCount ?: 0) > 1 }
        return days
    }

    /** Taps the event of [dayRow] whose label starts with [label]: the cell drawn above that label. */
    private fun tapEvent(dayRow: View, label: String) {
        val text = findText(dayRow, label, startsWith = true)!!
        val labels = text.parent as ViewGroup
        val cells = (labels.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(labels) - 1) as ViewGroup }
        cells.getChildAt(labels.indexOfChild(text)).performClick()
    }

    /** Leaves the week schedule and saves on the question; gives the body of the week sent. */
    private fun saveWeekOnLeaving(): String {
        val before = calls("PUT", WEEK).size
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("save question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        waitUntil("week sent") { calls("PUT", WEEK).size > before }
        return calls("PUT", WEEK).drop(before).first().also { assertEquals(200, it.status) }.body
    }

    /** A "Home" event from 00:00 on [startDay] to 00:00 on [stopDay], as the cloud keeps it. */
    private fun fullDay(startDay: String, stopDay: String) = JsonObject().apply {
        addProperty("enabled", true); addProperty("modeId", 1)
        addProperty("startDay", startDay); addProperty("startTime", "00:00")
        addProperty("stopDay", stopDay); addProperty("stopTime", "00:00")
    }

    /** Runs [test] with dev-1's week as seeded, then changed by [change]; the week dev-1 had is put back after. */
    private fun withSeededWeek(change: (JsonArray) -> Unit = {}, test: () -> Unit) {
        val cloud = ShellTestSupport.cloud
        val schedule = cloud.device("dev-1").schedule
        val had = synchronized(cloud.state.lock) {
            schedule.get("weekly").deepCopy().also {
                schedule.add("weekly", cloud.state.templates.getAsJsonObject("heatpump").getAsJsonObject("schedule")
                    .getAsJsonArray("weekly").deepCopy().also(change))
            }
        }
        try { test() } finally { synchronized(cloud.state.lock) { schedule.add("weekly", had) } }
    }

    private fun <T : Any> waitFor(find: () -> T?): T {
        var found: T? = null
        waitUntil("view shown") { find().also { found = it } != null }
        return found!!
    }
}

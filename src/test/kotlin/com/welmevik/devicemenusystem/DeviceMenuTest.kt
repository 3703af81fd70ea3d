package com.welmevik.devicemenusystem

import android.os.Looper
import android.view.View
import com.google.gson.JsonParser
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.cloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.welmevik.devicemenusystem.view.DeviceMenuFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.systems.SystemsTestSupport
import com.welmevik.pro.representation.systems.SystemsTestSupport.screen
import com.welmevik.pro.shell.ShellTestSupport.calls
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.findInLists
import com.welmevik.pro.shell.findText
import com.welmevik.pro.shell.tapInList
import com.welmevik.pro.shell.turn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * J31: the device menu of "Villa Solberg" (heat pump dev-1 of the cloud stand-in), opened from the
 * system's "Menu" tile; a sub-menu is opened by its link row and a switch changed there. J32: the
 * setup guide (menu chain) of a heat pump paired on the LAN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class DeviceMenuTest {

    @Test
    fun j31_browseTheMenuAndChangeASwitch() {
        val activity = SystemsTestSupport.openSystemDetails()
        tapInList(activity, activity.getString(R.string.menu))
        waitUntil("device menu") { currentFragment(activity) is DeviceMenuFragment }
        waitUntil("main menu read") { calls("GET", "/v3/devices/dev-1/menu/0").isNotEmpty() }

        tapInList(activity, "Indoor climate")
        waitUntil("sub-menu read") { calls("GET", "/v3/devices/dev-1/menu/1").isNotEmpty() }
        waitUntil("\"Allow heating\" shown") { findInLists(screen(activity), "Allow heating") != null }

        switchOf(activity, "Allow heating").apply {
            // As a finger does: the row handles only pressed changes.
            isPressed = true
            performClick()
        }
        waitUntil("setting sent") {
            calls("PUT", "/v2/devices/dev-1/menu/1/rawpoints/47371").any { it.status == 200 }
        }
    }

    /**
     * J31: after a switch is changed, the menu read again while the page stays open (every minute)
     * shows the value the heat pump holds now, not the one sent earlier.
     */
    @Test
    fun j31_aLaterReadShowsTheHeatPumpsValue() {
        val activity = SystemsTestSupport.openSystemDetails()
        tapInList(activity, activity.getString(R.string.menu))
        tapInList(activity, "Indoor climate")
        waitUntil("\"Allow heating\" shown") { findInLists(screen(activity), "Allow heating") != null }
        val held = cloud.parameterValue("dev-1", "47371")!!
        val reads = { calls("GET", "/v3/devices/dev-1/menu/1").size }
        try {
            switchOf(activity, "Allow heating").apply { isPressed = true; performClick() }
            val read = reads()
            waitUntil("menu read after the change") { reads() > read }
            SystemsTestSupport.settle()
            // The heat pump goes back to its earlier value; a minute later the page reads the menu again.
            cloud.setParameterValue("dev-1", "47371", held)
            val before = reads()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            waitUntil("menu read again") { reads() > before }
            waitUntil("the heat pump's value shown") { switchOf(activity, "Allow heating").isChecked == (held == 1L) }
        } finally {
            cloud.setParameterValue("dev-1", "47371", held)
        }
    }

    /** J31: a numerical row's wheel turned to another step sends that step's value. */
    @Test
    fun j31_turningANumericalWheelSendsTheStep() {
        val activity = SystemsTestSupport.openSystemDetails()
        tapInList(activity, activity.getString(R.string.menu))
        tapInList(activity, "Indoor climate")
        tapInList(activity, "Heating curve")
        waitUntil("\"Offset\" shown") { calls("GET", "/v3/devices/dev-1/menu/11").isNotEmpty() && findInLists(screen(activity), "Offset") != null }
        try {
            // The offset goes from -10 to 10 in steps of 1 and is 0; its lowest step is the wheel's first entry.
            turnAndLetGo(inRow<NumberPicker>(activity, "Offset", R.id.degreePicker), 0)
            val sent = { calls("PUT", "/v2/devices/dev-1/menu/11/rawpoints/47011") }
            waitUntil("offset sent") { sent().isNotEmpty() }
            assertEquals("-10", JsonParser.parseString(sent().last().body).asJsonObject.get("value").asString)
        } finally {
            cloud.setParameterValue("dev-1", "47011", 0)
        }
    }

    /**
     * J32: on a paired local system the "Setup guide" tile opens the heat pump's menu chain: its
     * first menu with Next, Next shows the second, and the last Next closes the chain on the device.
     */
    @Test
    fun j32_setupGuideWalksTheMenuChain() {
        val activity = ShellTestSupport.pairLocalHeatPump()
        tapInList(activity, activity.getString(R.string.setup_guide))
        waitUntil("first menu of the chain") {
            currentFragment(activity) is DeviceMenuFragment && findInLists(screen(activity), "Set point heating") != null
        }
        val lan = { path: String, method: String ->
            cloud.requests.any { it.server == "lan" && it.method == method && it.path == "/devices/${ShellTestSupport.LAN_SERIAL}/$path" && it.status == 200 }
        }
        assertTrue(lan("menuchain/0", "GET"))
        next(activity)
        waitUntil("second menu of the chain") { findInLists(screen(activity), "Hot water", startsWith = true) != null && lan("menu/2", "GET") }
        next(activity)
        waitUntil("chain closed") { lan("menuchain/0", "DELETE") }
    }

    /**
     * J32: on a heat pump paired on the LAN, a change in its date and time menu is saved with the
     * whole time zone shown (the heat pump lists "Europe/Stockholm" and the like under "Europe").
     */
    @Test
    fun j32_dateAndTimeAreSavedWithTheZoneShown() {
        val device = cloud.device("dev-${ShellTestSupport.LAN_SERIAL}")
        val mainRows = synchronized(cloud.state.lock) { device.menus.getAsJsonObject("0").getAsJsonArray("rows") }
        val dateTime = synchronized(cloud.state.lock) {
            device.menus.add("60", JsonParser.parseString("""{"id": 60, "name": {"text": "Date and time"},
                "menuType": "MENU_TYPE_CUSTOM", "menuTypeId": 60015, "rows": []}"""))
            mainRows.add(JsonParser.parseString("""{"type": "uilink", "text": {"text": "Date and time"}, "id": 60}"""))
            device.local!!.getAsJsonObject("dateTime").deepCopy()
        }
        try {
            val activity = ShellTestSupport.pairLocalHeatPump()
            tapInList(activity, activity.getString(R.string.menu))
            tapInList(activity, "Date and time")
            waitUntil("date and time shown") { screen(activity).findViewById<View>(R.id.hoursSwitchButton)?.isShown == true }
            screen(activity).findViewById<View>(R.id.hoursSwitchButton).performClick()
            val saved = { cloud.requests.lastOrNull { it.server == "lan" && it.method == "PATCH" && it.path == "/devices/${ShellTestSupport.LAN_SERIAL}/datetime" } }
            waitUntil("date and time saved") { saved() != null }
            assertEquals("Europe/Stockholm", JsonParser.parseString(saved()!!.body).asJsonObject.get("timezone").asString)
            assertTrue("status ${saved()!!.status}", saved()!!.status in 200..299)
        } finally {
            synchronized(cloud.state.lock) {
                device.menus.remove("60")
                mainRows.remove(mainRows.size() - 1)
                device.local!!.add("dateTime", dateTime)
            }
        }
    }

    /**
     * J32: a menu the heat pump paired on the LAN has only in its Haystack file is read point by
     * point; when one of its points cannot be read, the page says so.
     */
    @Test
    fun j32_aPointThatCannotBeReadShowsTheError() {
        val device = cloud.device("dev-${ShellTestSupport.LAN_SERIAL}")
        val mainRows = synchronized(cloud.state.lock) { device.menus.getAsJsonObject("0").getAsJsonArray("rows") }
        synchronized(cloud.state.lock) {
            mainRows.add(JsonParser.parseString("""{"type": "uilink", "text": {"text": "Points"}, "id": 70}"""))
            // The heat pump has no point 49999.
            device.local!!.addProperty("haystack", listOf(
                "id: @70", "dis: \"Points\"", "menuRoot", "---",
                "id: @49999", "dis: \"Unknown\"", "point", "menuRef: @70", "minVal: 0", "maxVal: 1").joinToString("\n"))
        }
        try {
            val activity = ShellTestSupport.pairLocalHeatPump()
            tapInList(activity, activity.getString(R.string.menu))
            tapInList(activity, "Points")
            val error = activity.getString(R.string.common_error_placeholder, activity.getString(R.string.device_menu_systems))
            fun shown() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                ?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            // The heat pump answers between the app's passes on the main thread, never during one.
            val deadline = System.currentTimeMillis() + 10_000
            while (shown() != error && System.currentTimeMillis() < deadline) {
                synchronized(cloud.state.lock) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
                Thread.sleep(20)
            }
            assertEquals(error, shown())
            assertTrue(cloud.requests.any { it.server == "lan" && it.path.endsWith("/points/49999") && it.status == 404 })
        } finally {
            synchronized(cloud.state.lock) {
                mainRows.remove(mainRows.size() - 1)
                device.local!!.remove("haystack")
            }
        }
    }

    /** Taps the Next button of the menu shown. */
    private fun next(activity: MainActivity) {
        waitUntil("Next shown") { screen(activity).findViewById<View>(R.id.buttonNext)?.isShown == true }
        screen(activity).findViewById<View>(R.id.buttonNext).performClick()
    }

    /** Turns [picker] to [index] as a finger does: the wheel scrolls, stops there and goes idle. */
    private fun turnAndLetGo(picker: NumberPicker, index: Int) {
        val scrollState = NumberPicker::class.java.getDeclaredMethod("onScrollStateChange", Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
        scrollState.invoke(picker, NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
        turn(picker, index)
        scrollState.invoke(picker, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE)
    }

    /** The view [id] in the row showing [label]. */
    private fun <T : View> inRow(activity: MainActivity, label: String, id: Int): T {
        var row: View? = findText(screen(activity), label)
        while (row != null && row.findViewById<View>(id) == null) row = row.parent as? View
        return row!!.findViewById(id)
    }

    /** The switch in the row showing [label]. */
    private fun switchOf(activity: MainActivity, label: String): CompoundButton = inRow(activity, label, R.id.switchButton)
}

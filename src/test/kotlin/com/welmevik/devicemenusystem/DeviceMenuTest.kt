package com.welmevik.devicemenusystem

import android.view.View
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.cloud
import org.junit.Assert.assertTrue
import android.widget.CompoundButton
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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

    /** Taps the Next button of the menu shown. */
    private fun next(activity: MainActivity) {
        waitUntil("Next shown") { screen(activity).findViewById<View>(R.id.buttonNext)?.isShown == true }
        screen(activity).findViewById<View>(R.id.buttonNext).performClick()
    }

    /** The switch in the row showing [label]. */
    private fun switchOf(activity: MainActivity, label: String): CompoundButton {
        var row: View? = findText(screen(activity), label)
        while (row != null && row.findViewById<View>(R.id.switchButton) == null) row = row.parent as? View
        return row!!.findViewById(R.id.switchButton)
    }
}

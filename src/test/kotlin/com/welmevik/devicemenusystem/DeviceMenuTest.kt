package com.welmevik.devicemenusystem

import android.view.View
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
 * system's "Menu" tile; a sub-menu is opened by its link row and a switch changed there.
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

    /** The switch in the row showing [label]. */
    private fun switchOf(activity: MainActivity, label: String): CompoundButton {
        var row: View? = findText(screen(activity), label)
        while (row != null && row.findViewById<View>(R.id.switchButton) == null) row = row.parent as? View
        return row!!.findViewById(R.id.switchButton)
    }
}

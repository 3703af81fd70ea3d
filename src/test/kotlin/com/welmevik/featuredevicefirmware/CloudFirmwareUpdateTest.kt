/*
 * Follows a cloud firmware update that starts from the system's device list. The test waits for
 * the local-address read and for the update view in the device row, then opens the firmware
 * screen. There it waits for the status read and an enabled update button, and it expects a POST
 * to forceUpdate. The device's firmware JSON is copied first and restored in finally, together
 * with removing the queued update.
 */
package com.welmevik.featuredevicefirmware

import android.view.View
import com.welmevik.devicelist.view.DeviceListFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.systems.SystemsTestSupport
import com.welmevik.pro.representation.systems.SystemsTestSupport.screen
import com.welmevik.pro.representation.systems.SystemsTestSupport.tap
import com.welmevik.pro.shell.ShellTestSupport.calls
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J42: the cloud firmware update of a device, from the system's device list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35], qualifiers = "w400dp-h1600dp")
class CloudFirmwareUpdateTest {

    @Test
    fun j42_updateTheDeviceFirmwareThroughTheCloud() {
        val device = cloud.device("dev-1")
        // A deep copy taken under the lock, so later changes to the device's firmware object leave
        // the saved one intact.
        val firmware = synchronized(cloud.state.lock) { device.json.getAsJsonObject("firmware").deepCopy() }
        try {
            val activity = SystemsTestSupport.openSystemDetails()
            tap(activity, activity.getString(R.string.devices))
            waitUntil("device list") { currentFragment(activity) is DeviceListFragment }
            waitUntil("local address known") { calls("GET", "/v2/devices/dev-1/local-ip").isNotEmpty() }
            // Waiting for isShown avoids clicking a view that exists but is hidden.
            waitUntil("update offered") { screen(activity).findViewById<View>(R.id.update)?.isShown == true }
            screen(activity).findViewById<View>(R.id.update).performClick()

            waitUntil("firmware screen") { currentFragment(activity) is CloudFirmwareUpdateFragment }
            waitUntil("status read") { calls("GET", "/v2/devices/dev-1/firmware/status").isNotEmpty() }
            val update = screen(activity).findViewById<View>(R.id.appCompatButton)
            waitUntil("update button") { update.isShown && update.isEnabled }
            update.performClick()
            waitUntil("update started") { calls("POST", "/v2/devices/dev-1/firmware/forceUpdate/0").isNotEmpty() }
        } finally {
            // The stand-in is shared by all tests: the device keeps its old firmware.
            synchronized(cloud.state.lock) {
                // Drops entry 0 of the device's firmware updates and puts the saved firmware
                // object back under the same lock.
                device.firmwareUpdates.remove(0)
                device.json.add("firmware", firmware)
            }
        }
    }
}

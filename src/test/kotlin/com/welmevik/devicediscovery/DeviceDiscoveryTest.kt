/*
 * Checks the local pairing journey end to end under Robolectric. A shared helper pairs a heat pump
 * found on the LAN and returns once MainActivity shows it. The test then waits among the recorded
 * requests for a successful status read sent over the LAN to that heat pump's serial.
 */
package com.welmevik.devicediscovery

import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J45: from the systems screen's "add system" the installer connects locally: the heat pump found on
 * the LAN (DNS-SD) is listed, chosen and paired over its HTTPS API (the button on the heat pump is
 * pressed), cached, and handed back to MainActivity, which opens its local system details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class DeviceDiscoveryTest {

    @Test
    fun j45_foundDeviceIsPairedAndOpensItsLocalSystemDetails() {
        ShellTestSupport.pairLocalHeatPump()
        // Its status comes from the heat pump over the LAN, with the pairing token cached at pairing.
        waitUntil("local status fetched") {
            // Only a 200 answer from the "lan" server on that exact path counts, so a cloud read
            // or a failed LAN read keeps waitUntil polling.
            cloud.requests.any { it.server == "lan" && it.path == "/devices/${ShellTestSupport.LAN_SERIAL}/notifications" && it.status == 200 }
        }
    }
}

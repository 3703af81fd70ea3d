package com.welmevik.devicemenusystem

import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.welmevik.authorization.AuthTestSupport
import com.welmevik.devicediscovery.DeviceDiscoveryActivity
import com.welmevik.devicediscovery.pairing.DevicePairingFragment
import com.welmevik.pro.databinding.FragmentSystemsBindingImpl
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragment
import com.welmevik.pro.representation.systems.view.fragment.AddSystemFragment
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.HEAT_PUMP_SERVICE_TYPE
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.clickRow
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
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
/** A heat pump of the stand-in's seed that is on the LAN but in no system yet. */
private const val SERIAL = "06613218000777"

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
        val activity = openPairedLocalSystem()
        tapInList(activity, activity.getString(R.string.setup_guide))
        waitUntil("first menu of the chain") {
            currentFragment(activity) is DeviceMenuFragment && findInLists(screen(activity), "Set point heating") != null
        }
        val lan = { path: String, method: String ->
            cloud.requests.any { it.server == "lan" && it.method == method && it.path == "/devices/$SERIAL/$path" && it.status == 200 }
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

    /**
     * Pairs the LAN heat pump [SERIAL] as the systems screen's "add system", "connect locally" does
     * (found by DNS-SD, its button pressed) and waits for its local system details.
     */
    private fun openPairedLocalSystem(): MainActivity {
        cloud
        ShellTestSupport.signIn(501)
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        waitUntil("systems screen") { currentFragment(main.get()) is SystemsFragment }
        DataBindingUtil.getBinding<FragmentSystemsBindingImpl>(screen(main.get()))!!.mboundView5.performClick()
        waitUntil("add system screen") { currentFragment(main.get()) is AddSystemFragment }
        AuthTestSupport.click(screen(main.get()), R.id.connectLocalButton)
        val started = shadowOf(main.get()).nextStartedActivityForResult
        main.pause()
        val discovery = Robolectric.buildActivity(DeviceDiscoveryActivity::class.java, started.intent).setup().get()
        val current = { AuthTestSupport.currentFragment(discovery, R.id.navHostFragment) }
        val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
        waitUntil("search started") { nsd.getDiscoveryListeners(HEAT_PUMP_SERVICE_TYPE).orEmpty().isNotEmpty() }
        val found = NsdServiceInfo().apply {
            serviceName = "F2120-8"
            serviceType = HEAT_PUMP_SERVICE_TYPE
            setAttribute("serialNumber", SERIAL)
            setAttribute("name", "F2120-8")
            setAttribute("vendor", "WelmeVik")
        }
        nsd.getDiscoveryListeners(HEAT_PUMP_SERVICE_TYPE)!!.first().onServiceFound(found)
        waitUntil("resolving") { nsd.getResolveListeners(found).orEmpty().isNotEmpty() }
        val lan = java.net.URI(cloud.localUrl)
        nsd.getResolveListeners(found)!!.first().onServiceResolved(NsdServiceInfo().apply {
            serviceName = found.serviceName
            serviceType = HEAT_PUMP_SERVICE_TYPE
            host = InetAddress.getByName(lan.host)
            port = lan.port
            found.attributes.forEach { (key, value) -> setAttribute(key, String(value)) }
        })
        waitUntil("device listed") { current()?.view?.let { findText(it, "F2120-8") } != null }
        clickRow(current()!!.requireView(), "F2120-8")
        waitUntil("pairing screen") { current() is DevicePairingFragment }
        waitUntil("asks to press the button", 15_000) {
            findText(current()!!.requireView(), discovery.getString(R.string.device_pairing_confirm_pairing)) != null
        }
        cloud.pressPairingButton("dev-$SERIAL")
        waitUntil("paired and handed back", 15_000) { discovery.isFinishing }
        shadowOf(main.get()).receiveResult(started.intent, shadowOf(discovery).resultCode, shadowOf(discovery).resultIntent)
        main.resume()
        waitUntil("local system details") { currentFragment(main.get()) is SystemDetailsFragment }
        return main.get()
    }

    /** The switch in the row showing [label]. */
    private fun switchOf(activity: MainActivity, label: String): CompoundButton {
        var row: View? = findText(screen(activity), label)
        while (row != null && row.findViewById<View>(R.id.switchButton) == null) row = row.parent as? View
        return row!!.findViewById(R.id.switchButton)
    }
}

package com.welmevik.devicediscovery

import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.welmevik.authorization.AuthTestSupport
import com.welmevik.core.utils.SystemType
import com.welmevik.devicediscovery.pairing.DevicePairingFragment
import com.welmevik.devicediscovery.scanning.view.DeviceScanningFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.databinding.FragmentSystemsBindingImpl
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragment
import com.welmevik.pro.representation.systems.SystemsTestSupport
import com.welmevik.pro.representation.systems.view.fragment.AddSystemFragment
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.HEAT_PUMP_SERVICE_TYPE
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress

/** A heat pump of the stand-in's seed that is on the LAN but in no system yet. */
private const val SERIAL = "06613218000777"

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
        ShellTestSupport.cloud.giveSubscription(501)
        ShellTestSupport.signIn(501)
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        waitUntil("systems screen") { ShellTestSupport.currentFragment(main.get()) is SystemsFragment }
        DataBindingUtil.getBinding<FragmentSystemsBindingImpl>(SystemsTestSupport.screen(main.get()))!!.mboundView5.performClick()
        waitUntil("add system screen") { ShellTestSupport.currentFragment(main.get()) is AddSystemFragment }
        AuthTestSupport.click(SystemsTestSupport.screen(main.get()), R.id.connectLocalButton)
        val started = shadowOf(main.get()).nextStartedActivityForResult
        assertEquals(DeviceDiscoveryActivity::class.java.name, started.intent.component?.className)
        main.pause()

        val activity = Robolectric.buildActivity(DeviceDiscoveryActivity::class.java, started.intent).setup().get()
        fun current() = AuthTestSupport.currentFragment(activity, R.id.navHostFragment)
        waitUntil("scanning screen") { current() is DeviceScanningFragment }

        // The heat pump (not yet in any system) answers the DNS-SD search on the LAN.
        val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
        waitUntil("search started", 2_500) { nsd.getDiscoveryListeners(HEAT_PUMP_SERVICE_TYPE).orEmpty().isNotEmpty() }
        val found = NsdServiceInfo().apply {
            serviceName = "F2120-8"
            setServiceType(HEAT_PUMP_SERVICE_TYPE)
            setAttribute("serialNumber", SERIAL)
            setAttribute("name", "F2120-8")
            setAttribute("vendor", "WelmeVik")
        }
        nsd.getDiscoveryListeners(HEAT_PUMP_SERVICE_TYPE)!!.first().onServiceFound(found)
        waitUntil("resolving") { nsd.getResolveListeners(found).orEmpty().isNotEmpty() }
        val lan = java.net.URI(cloud.localUrl)
        val resolved = NsdServiceInfo().apply {
            serviceName = found.serviceName
            setServiceType(HEAT_PUMP_SERVICE_TYPE)
            host = InetAddress.getByName(lan.host)
            port = lan.port
            found.attributes.forEach { (key, value) -> setAttribute(key, String(value)) }
        }
        nsd.getResolveListeners(found)!!.first().onServiceResolved(resolved)

        val screen = { current()!!.requireView() }
        waitUntil("device listed") { findText(screen(), "F2120-8") != null }
        clickRow(screen(), "F2120-8")
        waitUntil("pairing screen") { current() is DevicePairingFragment }
        waitUntil("asks to press the button", 15_000) {
            findText(screen(), activity.getString(R.string.device_pairing_confirm_pairing)) != null
        }
        cloud.pressPairingButton("dev-$SERIAL")
        waitUntil("paired and handed back", 15_000) { activity.isFinishing }

        shadowOf(main.get()).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        main.resume()
        waitUntil("local system details") { ShellTestSupport.currentFragment(main.get()) is SystemDetailsFragment }
        // Its status comes from the heat pump over the LAN, with the pairing token cached at pairing.
        waitUntil("local status fetched") {
            cloud.requests.any { it.server == "lan" && it.path == "/devices/$SERIAL/notifications" && it.status == 200 }
        }
    }
}

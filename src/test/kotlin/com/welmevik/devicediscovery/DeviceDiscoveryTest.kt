package com.welmevik.devicediscovery

import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import androidx.test.core.app.ApplicationProvider
import com.welmevik.authorization.AuthTestSupport
import com.welmevik.core.utils.SystemType
import com.welmevik.devicediscovery.pairing.DevicePairingFragment
import com.welmevik.devicediscovery.scanning.view.DeviceScanningFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress

/** The DNS-SD type the heat pumps advertise their REST API under. */
private const val SERVICE_TYPE = "_nibejpi-restapi._tcp."

/** J45: scanning the local network lists the heat pumps found there; choosing one starts the pairing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class DeviceDiscoveryTest {


    @Test
    fun j45_foundDeviceIsListedAndOpensThePairing() {
        ShellTestSupport.cloud
        ShellTestSupport.signIn(501)
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        // As the systems screen's "add" starts it (MainRouter.navigateToDeviceDiscovery).
        val intent = Intent(app, DeviceDiscoveryActivity::class.java).putExtra("systemType", SystemType.LOCAL.value)
        val activity = Robolectric.buildActivity(DeviceDiscoveryActivity::class.java, intent).setup().get()
        fun current() = AuthTestSupport.currentFragment(activity, R.id.navHostFragment)
        waitUntil("scanning screen") { current() is DeviceScanningFragment }

        // The heat pump answers the DNS-SD search on the LAN.
        val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
        waitUntil("search started", 2_500) { nsd.getDiscoveryListeners(SERVICE_TYPE).orEmpty().isNotEmpty() }
        val found = NsdServiceInfo().apply {
            serviceName = "F2120-12"
            setServiceType(SERVICE_TYPE)
            setAttribute("serialNumber", "06613218999901")
            setAttribute("name", "F2120-12")
            setAttribute("vendor", "Welmevik")
        }
        nsd.getDiscoveryListeners(SERVICE_TYPE)!!.first().onServiceFound(found)
        waitUntil("resolving") { nsd.getResolveListeners(found).orEmpty().isNotEmpty() }
        val lan = java.net.URI(cloud.localUrl)
        val resolved = NsdServiceInfo().apply {
            serviceName = found.serviceName
            setServiceType(SERVICE_TYPE)
            host = InetAddress.getByName(lan.host)
            port = lan.port
            found.attributes.forEach { (key, value) -> setAttribute(key, String(value)) }
        }
        nsd.getResolveListeners(found)!!.first().onServiceResolved(resolved)

        val screen = { current()!!.requireView() }
        waitUntil("device listed") { findText(screen(), "F2120-12") != null }
        clickRow(screen(), "F2120-12")
        waitUntil("pairing screen") { current() is DevicePairingFragment }
    }
}

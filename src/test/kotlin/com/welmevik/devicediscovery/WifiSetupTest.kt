package com.welmevik.devicediscovery

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiNetworkSpecifier
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.welmevik.authorization.AuthTestSupport
import com.welmevik.devicediscovery.pairing.DevicePairingFragment
import com.welmevik.devicediscovery.wificonfiguration.WifiConfigurationFragment
import com.welmevik.devicediscovery.wificonfiguration.qrscanning.DeviceInfoScanningFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * J46 as far as the pro app reaches it: from the scan screen to the QR screen, the device's own
 * access point typed in by hand, the phone joins it and pairing starts directly on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class WifiSetupTest {

    @Test
    fun j46_typedDeviceAccessPointIsJoinedAndDirectPairingStarts() {
        val activity = ShellTestSupport.openDeviceDiscovery()
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        fun current() = AuthTestSupport.currentFragment(activity, R.id.navHostFragment)
        val screen = { current()!!.requireView() }

        // "Scan QR code", then the QR screen's manual entry.
        AuthTestSupport.click(screen(), R.id.positiveButton)
        waitUntil("QR screen") { current() is DeviceInfoScanningFragment }
        AuthTestSupport.click(screen(), R.id.positiveButton)
        waitUntil("Wi-Fi configuration") { current() is WifiConfigurationFragment }

        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        AuthTestSupport.type(screen(), R.id.editTextSSID, "F2120-12-AP")
        AuthTestSupport.type(screen(), R.id.editTextPassword, "device-key")
        AuthTestSupport.click(screen(), R.id.buttonConnect)
        waitUntil("network requested") { cm.networkCallbacks.isNotEmpty() }

        // The platform joins the device's access point and reports the network.
        val deviceAp = ShadowNetwork.newInstance(46)
        cm.networkCallbacks.first().onAvailable(deviceAp)
        waitUntil("pairing screen") { current() is DevicePairingFragment }
        assertEquals(deviceAp, app.getSystemService(ConnectivityManager::class.java).boundNetworkForProcess)
        waitUntil("direct pairing") {
            screen().findViewById<TextView>(R.id.pairStateTextView).text == activity.getString(R.string.device_pairing_connecting)
        }
    }

    /** Scanning a standard Wi-Fi code whose security type comes before the network name joins the network it names. */
    @Test
    fun j46_scannedWifiCodeJoinsTheNamedAccessPoint() {
        val activity = ShellTestSupport.openDeviceDiscovery()
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        fun current() = AuthTestSupport.currentFragment(activity, R.id.navHostFragment)
        AuthTestSupport.click(current()!!.requireView(), R.id.positiveButton)
        waitUntil("QR screen") { current() is DeviceInfoScanningFragment }
        // The camera reads the device's code.
        (current() as DeviceInfoScanningFragment).handleResult(
            Result("WIFI:T:WPA;S:F2120-12-AP;P:device-key;;", null, null, BarcodeFormat.QR_CODE))

        // The platform offers the device's access point only to a request for its name.
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        waitUntil("network requested") { cm.networkCallbacks.isNotEmpty() }
        cm.setNetworkCapabilities(ShadowNetwork.newInstance(46), ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).setNetworkSpecifier(WifiNetworkSpecifier.Builder().setSsid("F2120-12-AP").setWpa2Passphrase("device-key").build())
        })
        waitUntil("pairing screen") { current() is DevicePairingFragment }
    }
}

package com.welmevik.pro.spareparts

import android.content.Intent
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.authorization.AuthTestSupport.type
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerPrefManager
import com.welmevik.devicelist.view.DeviceListFragment
import com.welmevik.notifications.MiscTestSupport.openFromMenu
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.partnerservice.view.PartnerFragment
import com.welmevik.pro.representation.spareparts.view.SparePartsFragment
import com.welmevik.pro.representation.systems.SystemsTestSupport
import com.welmevik.pro.representation.systems.SystemsTestSupport.screen
import com.welmevik.pro.representation.systems.SystemsTestSupport.tap
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findText
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J47: the spare-parts lookup of a NIBE service partner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class SparePartsTest {

    /** A confirmed serial number opens the spare-parts shop of the service partner's country; a mismatch does not. */
    @Test
    fun j47_confirmedSerialNumberOpensItsSparePartsPage() {
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        ShellTestSupport.cloud
        ShellTestSupport.signIn(null, "nibe.installer@welmevik.example", "N1beInstall!", "u-1003")
        // The systems screen recreates the activity in the partner's brand theme: the test follows the new one.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Choosing the service partner stores its brand (NIBE) and, on the systems screen, its country.
        waitUntil("partner list") { currentFragment(main.get()) is PartnerFragment && findText(screen(main.get()), "Markaryd Värmeservice AB") != null }
        clickRow(screen(main.get()), "Markaryd Värmeservice AB")
        waitUntil("systems screen") { !main.get().isDestroyed && currentFragment(main.get()) is SystemsFragment }
        val activity = main.get()
        val country = app.kodein.direct.instance<IServicePartnerPrefManager>()
        waitUntil("country stored") { runBlocking { country.getServicePartnerCountryNames() } == "Sweden" }
        // A tester turns spare parts on in the feature flags menu.
        val flags = app.kodein.direct.instance<IFeatureFlagsManager>()
        flags.setLocalFeature(FeatureData.LocalFeature.SparePartsBarcodeScanning(true))
        waitUntil("spare parts on") {
            flags.getCurrentFeatureState(FeatureData.LocalFeature.SparePartsBarcodeScanning::class.java)?.isEnabled == true
        }

        openFromMenu(activity, activity.getString(R.string.spare_parts_menu))
        waitUntil("spare parts screen") { currentFragment(activity) is SparePartsFragment }
        val root = screen(activity)
        val shop = root.findViewById<View>(R.id.goToShop)
        type(root, R.id.serial_number, "06613218000102")
        type(root, R.id.confirm_serial_number, "06613218000120")
        assertFalse(shop.isEnabled)
        assertEquals(activity.getString(R.string.validation_confirm_serial_number_field),
            root.findViewById<TextInputLayout>(R.id.confirm_serial_number).error?.toString())

        type(root, R.id.confirm_serial_number, "06613218000102")
        assertNull(root.findViewById<TextInputLayout>(R.id.confirm_serial_number).error)
        waitUntil("shop offered") { shop.isEnabled }
        shop.performClick()
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://professional.example/sv/serial/06613218000102", browser.dataString)
    }

    /** On a system's device list each heat pump's spare-parts link opens the page of that heat pump. */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun j47_deviceListSparePartsLinkOpensThatDevicesPage() {
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        val cloud = ShellTestSupport.cloud
        // Villa Solberg's NIBE heat pump gets a second heat pump beside it (restored below: the stand-in is shared).
        synchronized(cloud.state.lock) { cloud.device("dev-1").json.addProperty("brandId", "NIBE"); cloud.device("dev-2").groupId = "sys-1" }
        try {
            val activity = SystemsTestSupport.openSystemDetails()
            // The list takes the heat pump's brand on its first showing and offers the links from the next.
            tap(activity, activity.getString(R.string.devices))
            waitUntil("device list") { currentFragment(activity) is DeviceListFragment && findText(screen(activity), "S1255") != null }
            activity.onBackPressedDispatcher.onBackPressed()
            tap(activity, activity.getString(R.string.devices))
            waitUntil("links shown") { currentFragment(activity) is DeviceListFragment && screen(activity).findViewById<View>(R.id.spareParts)?.isShown == true }
            val rows = screen(activity).findViewById<RecyclerView>(R.id.devicesRecyclerView)
            rows.children.first { findText(it, "F2120-12") != null }.findViewById<View>(R.id.spareParts).performClick()
            assertEquals("https://parts.example/sv/serial/06613218000102", shadowOf(app).nextStartedActivity.dataString)
        } finally {
            synchronized(cloud.state.lock) { cloud.device("dev-1").json.addProperty("brandId", "WELMEVIK"); cloud.device("dev-2").groupId = "sys-2" }
        }
    }
}

/*
 * Opens the dashboard of a system marked with the CLIMATEMASTER brand in the shared test cloud and
 * checks the two tiles that brand adds. Before each test, the system record sys-1 gets a brandId
 * property under the cloud state's lock, so the app sees it when SystemsTestSupport opens the
 * system details. The support-form test only waits for the fragment switch. The flow test captures
 * the started intent and builds SystemFlowDiagramActivity from it by hand. It then reads the
 * values the diagram puts into views whose ids come from HaystackParamIdsEXM.
 */
package com.welmevik.pro.representation.systems

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welmevik.faq.customersupport.CustomerSupportFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.systemflow.utils.HaystackParamIdsEXM
import com.welmevik.pro.representation.systemflow.view.LegendDialogFragment
import com.welmevik.pro.representation.systemflow.view.SystemFlowDiagramActivity
import com.welmevik.pro.representation.systems.SystemsTestSupport.tap
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J26 manufacturer info, J28 system flow: the tiles a CLIMATEMASTER system's dashboard shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35], qualifiers = "w400dp-h1600dp")
class ClimateMasterSystemTest {

    /** The test's own data: "Villa Solberg" is a CLIMATEMASTER system in this JVM's stand-in. */
    @Before
    fun climateMasterSystem() {
        // Written under cloud.state.lock because the cloud serves requests on other threads. The
        // !! fails the setup if there is no sys-1 record.
        synchronized(cloud.state.lock) { cloud.state.systems["sys-1"]!!.addProperty("brandId", "CLIMATEMASTER") }
    }

    /** J26: the "Manufacturer info" tile opens the form for contacting the manufacturer. */
    @Test
    fun manufacturerInfoOpensTheSupportForm() {
        val activity = SystemsTestSupport.openSystemDetails()
        tap(activity, activity.getString(R.string.manufacturer_info))
        waitUntil("support form") { currentFragment(activity) is CustomerSupportFragment }
    }

    /** J28: the "System flow" tile shows the diagram's picture and the device's values on it. */
    @Test
    fun systemFlowShowsTheValues() {
        val activity = SystemsTestSupport.openSystemDetails()
        tap(activity, activity.getString(R.string.system_flow))
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        // Robolectric records the started activity but does not launch it, so the intent is taken
        // from the shadow and used to build the activity below with whatever extras the dashboard
        // put in.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SystemFlowDiagramActivity::class.java.name, intent.component?.className)
        val flow = Robolectric.buildActivity(SystemFlowDiagramActivity::class.java, intent).setup().get()
        // Looks up the TextView whose id is the entry's value. It returns null while no such view
        // or text exists, so the wait below keeps polling.
        fun shown(id: HaystackParamIdsEXM) = flow.findViewById<TextView>(id.value)?.text?.toString()
        waitUntil("leaving water temperature shown") { shown(HaystackParamIdsEXM.EXM_LWT) == "35.2" }
        // Read once, without waiting, after the first value has appeared.
        assertEquals("54", shown(HaystackParamIdsEXM.EXM_COMP))
        assertNotNull("no picture", flow.findViewById<android.widget.ImageView>(R.id.imageView).drawable)

        // A quick double tap on the legend button opens one legend.
        flow.findViewById<android.view.View>(R.id.showLegendButton).apply { performClick(); performClick() }
        // idle() runs both queued click handlers before the fragments are counted, so a second
        // legend dialog would show up in the count.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, flow.supportFragmentManager.fragments.count { it is LegendDialogFragment })
    }
}

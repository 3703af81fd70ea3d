package com.welmevik.pro.representation.systems

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicelist.view.DeviceListFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.operatinginfo.view.fragment.OperatingInfoFragment
import com.welmevik.pro.representation.operatinginfo.view.fragment.OperatingInfoListFragment
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.systemdetails.view.fragment.CustomerInfoFragment
import com.welmevik.pro.representation.systems.SystemsTestSupport.SYSTEM
import com.welmevik.pro.representation.systems.SystemsTestSupport.screen
import com.welmevik.pro.representation.systems.SystemsTestSupport.tap
import com.welmevik.pro.representation.tag.view.adapter.TagAdapter
import com.welmevik.pro.representation.tag.view.fragment.AddTagFragment
import com.welmevik.pro.representation.tag.view.fragment.TagFragment
import com.welmevik.pro.shell.ShellTestSupport.calls
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.findText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J24 dashboard, J25 customer info, J27 operating info, J29 tags, J30 devices (J28 system flow: ClimateMasterSystemTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35], qualifiers = "w400dp-h1600dp")
class SystemDetailsTest {

    /** J24: the dashboard shows the status and customer tiles from the cloud; J25: the customer tile opens the customer. */
    @Test
    fun dashboardShowsTheCustomer() {
        val activity = SystemsTestSupport.openSystemDetails()
        tap(activity, "Anna Solberg")
        assertTrue(calls("GET", "/v2/groups/sys-1/alerts/active").isNotEmpty())
        waitUntil("customer info") { currentFragment(activity) is CustomerInfoFragment }
        assertTrue(findText(screen(activity), "Anna Solberg") != null)
    }

    /** J27: the operating info tile lists the categories; a category shows its parameter values. */
    @Test
    fun operatingInfoShowsTheParameters() {
        val activity = SystemsTestSupport.openSystemDetails()
        tap(activity, SYSTEM)
        waitUntil("operating info") { currentFragment(activity) is OperatingInfoListFragment }
        tap(activity, "Heating")
        assertTrue(calls("POST", "/v2/groups/sys-1/operating-info").isNotEmpty())
        waitUntil("parameters") { currentFragment(activity) is OperatingInfoFragment }
        waitUntil("Supply line shown") { findText(screen(activity), "Supply line") != null }
    }

    /** J29: the tags tile lists the system's tags; adding one saves the list in the cloud. */
    @Test
    fun addsATag() {
        val activity = openTags()
        screen(activity).findViewById<android.view.View>(R.id.positiveButton).performClick()
        waitUntil("add tag") { currentFragment(activity) is AddTagFragment }
        screen(activity).findViewById<android.widget.EditText>(R.id.TagNameText).setText("Heat pump")
        screen(activity).findViewById<android.view.View>(R.id.positiveButton).performClick()
        waitUntil("tags saved") {
            calls("PUT", "/v2/servicePartners/501/group/sys-1/tags").any { it.body.contains("Heat pump") && it.body.contains("Villa") }
        }
    }

    /** J29: when the cloud refuses both tag requests, the tags screen stops loading. */
    @Test
    fun refusedTagLoadEndsTheLoading() {
        val activity = SystemsTestSupport.openSystemDetails()
        withoutPartnerAccess {
            tap(activity, activity.getString(R.string.tags))
            waitUntil("tags") { currentFragment(activity) is TagFragment }
            waitUntil("both refused") {
                calls("GET", "/v2/servicePartners/501/tags").any { it.status == 403 } &&
                    calls("GET", "/v2/servicePartners/501/group/sys-1/tags").any { it.status == 403 }
            }
            waitUntil("loading ended") { screen(activity).findViewById<View>(R.id.progressBar).visibility == View.GONE }
        }
    }

    /** J29: when the cloud refuses the save of a deleted tag, the tags screen stops loading. */
    @Test
    fun refusedTagDeletionEndsTheLoading() {
        val activity = openTags()
        SystemsTestSupport.settle()
        withoutPartnerAccess {
            // What the swipe's touch helper calls when the first row is swiped away; the dialog asks first.
            (screen(activity).findViewById<RecyclerView>(R.id.tagsListRecycler).adapter as TagAdapter).swipeLeft(0)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil("save refused") { calls("PUT", "/v2/servicePartners/501/group/sys-1/tags").any { it.status == 403 } }
            waitUntil("loading ended") { screen(activity).findViewById<View>(R.id.progressBar).visibility == View.GONE }
        }
    }

    /** Opens the system's tags and waits until both its tag lists are loaded. */
    private fun openTags(): MainActivity {
        val activity = SystemsTestSupport.openSystemDetails()
        tap(activity, activity.getString(R.string.tags))
        waitUntil("tags") { currentFragment(activity) is TagFragment }
        waitUntil("tag Villa shown") { findText(screen(activity), "Villa") != null }
        // Both fetches' success events go to whichever tag screen observes them: a late one would close the add screen.
        waitUntil("service partner tags loaded") { (currentFragment(activity) as TagFragment).servicePartnerTags.isNotEmpty() }
        return activity
    }

    /** Runs [test] while the installer is no member of service partner 501 in the cloud, so its requests there are refused. */
    private fun withoutPartnerAccess(test: () -> Unit) {
        val member = synchronized(cloud.state.lock) {
            cloud.state.servicePartners[501]!!.getAsJsonArray("members").map { it.asJsonObject }.first { it.get("userId").asString == "u-1001" }
        }
        synchronized(cloud.state.lock) { member.addProperty("userId", "u-removed") }
        try { test() } finally { synchronized(cloud.state.lock) { member.addProperty("userId", "u-1001") } }
    }

    /** J30: the devices tile lists the system's devices with their firmware. */
    @Test
    fun listsTheDevices() {
        val activity = SystemsTestSupport.openSystemDetails()
        tap(activity, activity.getString(R.string.devices))
        waitUntil("device list") { currentFragment(activity) is DeviceListFragment }
        waitUntil("F2120-12 shown") { findText(screen(activity), "F2120-12") != null }
        assertTrue(calls("GET", "/v2/groups/sys-1/devices").isNotEmpty())
    }
}

/*
 * Covers the systems list, its filter and the pending-invitation screen, each starting from
 * SystemsTestSupport.openSystems. The filter test opens FilterFragment through a data-binding
 * view. For each pair of filter type and option, it enters the option list, checks the row's mark,
 * confirms, and expects the option back among the chosen filters before applying them. The
 * coordinate test changes a seeded system in the shared cloud state and restores the fields in a
 * finally block, because the cloud state outlives a single test. The invitation test counts
 * invitation fetches before opening the add screen so it can wait for a new one.
 */
package com.welmevik.pro.representation.systems

import androidx.databinding.DataBindingUtil
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.databinding.FragmentSystemsBindingImpl
import com.welmevik.pro.representation.requestaccess.view.RequestAccessFragment
import com.welmevik.pro.representation.systems.SystemsTestSupport.screen
import com.welmevik.pro.representation.systems.filter.view.fragment.FilterFragment
import com.welmevik.pro.representation.systems.filter.view.fragment.FilterOptionListFragment
import com.welmevik.pro.representation.systems.view.fragment.AddSystemFragment
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.shell.ShellTestSupport.calls
import com.welmevik.pro.shell.ShellTestSupport.cloud
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findInLists
import com.welmevik.pro.shell.findText
import com.welmevik.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J21 systems list, J22 filter, J23 request access from customers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35], qualifiers = "w400dp-h1600dp")
class SystemsListTest {

    /**
     * J21: the service partner's systems from the cloud are listed; J22: the filter is set by tapping
     * a tag row and a status row (each shows its check), and the list keeps only the matching system.
     */
    @Test
    fun listsTheSystemsAndFiltersByTagAndStatus() {
        val activity = SystemsTestSupport.openSystems()
        assertNotNull(findText(screen(activity), "Apartment Lind"))
        assertTrue(calls("GET", "/v2/service-partner-groups/list").isNotEmpty())

        // mboundView3 and mboundView5 are generated binding fields with no id of their own. The !!
        // fails if the fragment's root has no data binding.
        val binding = DataBindingUtil.getBinding<FragmentSystemsBindingImpl>(screen(activity))!!
        binding.mboundView3.performClick()
        waitUntil("filter screen") { currentFragment(activity) is FilterFragment }
        // Each pair is a filter type's string resource and the option text to pick. The status
        // option is matched by its localized string, the tag by its seeded name.
        for ((type, option) in listOf(R.string.tags to "Villa", R.string.status to activity.getString(R.string.online))) {
            SystemsTestSupport.tap(activity, activity.getString(type))
            waitUntil("$option offered") { currentFragment(activity) is FilterOptionListFragment && findInLists(screen(activity), option) != null }
            clickRow(screen(activity), option)
            // The found text view's parent is taken as the row that holds the check image.
            val row = findInLists(screen(activity), option)!!.parent as android.view.View
            assertEquals("$option checked", android.view.View.VISIBLE, row.findViewById<android.view.View>(
                if (option == "Villa") R.id.imageViewCheck else R.id.img_online).visibility)
            screen(activity).findViewById<android.view.View>(R.id.filterSelectButton).performClick()
            waitUntil("$option among the chosen filters") { currentFragment(activity) is FilterFragment && findInLists(screen(activity), option) != null }
        }
        screen(activity).findViewById<android.view.View>(R.id.filterButton).performClick()
        // Waiting for one listed system to disappear shows the filter was applied. The two asserts
        // after it then check which systems remain.
        waitUntil("filtered list") { currentFragment(activity) is SystemsFragment && findText(screen(activity), "Apartment Lind") == null }
        assertNotNull(findText(screen(activity), SystemsTestSupport.SYSTEM))
        assertNull(findText(screen(activity), "Cabin Haugen"))
    }

    /** J21: a system whose coordinates are written with a decimal comma is listed too. */
    @Test
    fun listsASystemWithDecimalCommaCoordinates() {
        // A lambda, so each use re-reads the map entry. The outer synchronized blocks around it
        // take the same monitor again, which the JVM allows because monitors are reentrant.
        val system = { synchronized(cloud.state.lock) { cloud.state.systems["sys-2"]!! } }
        // deepCopy keeps the original values, because addProperty below replaces the entries in
        // the same JsonObject.
        val before = synchronized(cloud.state.lock) { system().deepCopy() }
        synchronized(cloud.state.lock) {
            // Decimal commas, e.g. 69,6510 instead of 69.6510, stored as strings. The test passes
            // only if the system is still listed.
            system().addProperty("latitude", "69,6510")
            system().addProperty("longitude", "18,9560")
        }
        try {
            val activity = SystemsTestSupport.openSystems()
            waitUntil("Apartment Lind listed") { findInLists(screen(activity), "Apartment Lind") != null }
        } finally {
            synchronized(cloud.state.lock) {
                // add puts back the saved JsonElement unchanged. If the field was missing, get
                // returns null and Gson stores a JSON null.
                system().add("latitude", before.get("latitude"))
                system().add("longitude", before.get("longitude"))
            }
        }
    }

    /**
     * J23: add system -> request access: the service partner's pending invitations are listed (the
     * seed has one), and resending one reaches the cloud.
     */
    @Test
    fun listsAndResendsPendingInvitations() {
        val activity = SystemsTestSupport.openSystems()
        // Counted before the tap, so the wait below needs a fetch made by the add screen, not the
        // one the list already made.
        val fetched = calls("GET", "/v2/invitations/servicePartner/sent").size
        DataBindingUtil.getBinding<FragmentSystemsBindingImpl>(screen(activity))!!.mboundView5.performClick()
        waitUntil("add system screen") { currentFragment(activity) is AddSystemFragment }
        waitUntil("add system's invitations loaded") { calls("GET", "/v2/invitations/servicePartner/sent").size > fetched }
        // Runs the main looper briefly, so answers already in flight are handled before the next
        // screen opens.
        SystemsTestSupport.settle()
        screen(activity).findViewById<android.view.View>(R.id.requestAccess).performClick()
        waitUntil("pending invitations screen") { currentFragment(activity) is RequestAccessFragment }
        waitUntil("Per Lind listed") { findText(screen(activity), "Per Lind") != null }

        // findViewById returns the first matching button in the tree, i.e. the first invitation
        // listed.
        screen(activity).findViewById<android.view.View>(R.id.resendButton).performClick()
        waitUntil("invitation resent") { calls("PATCH", "/v2/invitations/7001/resend").isNotEmpty() }
    }
}

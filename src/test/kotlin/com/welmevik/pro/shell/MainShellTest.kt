/*
 * Checks the main shell after sign-in: which screen opens with and without a stored partner, the
 * menu sheet from the bottom navigation, the trial banner and the unpaid partner's message. Each
 * test signs in through ShellTestSupport, launches MainActivity and waits on fragments or views.
 * It then confirms against the requests the test cloud recorded, so each screen state is tied to a
 * request that reached the cloud.
 */
package com.welmevik.pro.shell

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welmevik.menu.view.MenuFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.partnerservice.view.PartnerFragment
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.shell.ShellTestSupport.calls
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.launchMain
import com.welmevik.pro.shell.ShellTestSupport.signIn
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J63 the main shell, J11 choosing the service partner, J20 the trial banner and the unpaid case.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class MainShellTest {

    @Before
    fun startCloud() {
        // Only reads ShellTestSupport.cloud, so whatever its first access sets up is done before
        // each test.
        ShellTestSupport.cloud
    }

    /** J63: with a service partner stored the app opens on the systems list; "menu" opens the menu sheet. */
    @Test
    fun opensSystemsAndTheMenuSheet() {
        signIn(501)
        val activity = launchMain()
        waitUntil("systems list") { currentFragment(activity) is SystemsFragment }
        // The shell's title follows the current screen, here the systems list.
        assertEquals(activity.getString(R.string.systems), activity.findViewById<TextView>(R.id.titleTextView).text.toString())
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(View.VISIBLE, bottomNavigation.visibility)

        // Setting selectedItemId behaves like tapping that item, so the menu sheet opens as it
        // would for a user.
        bottomNavigation.selectedItemId = R.id.navigation_menu
        waitUntil("menu sheet") { activity.supportFragmentManager.fragments.any { it is MenuFragment && it.isAdded } }
        // The sheet is a fragment of the activity's manager; first takes it once the wait has seen
        // it added.
        val menu = activity.supportFragmentManager.fragments.first { it is MenuFragment }
        waitUntil("menu rows") { findText(menu.requireView(), activity.getString(R.string.system_profile_security)) != null }
        assertTrue("no User section", findInLists(menu.requireView(), "User") != null)
    }

    /** J11: without a service partner the app asks for one; choosing it signs in as that partner and opens the systems. */
    @Test
    fun choosingTheServicePartnerOpensItsSystems() {
        signIn(null)
        val activity = launchMain(viaSplash = false)
        waitUntil("partner list") { currentFragment(activity) is PartnerFragment }
        val root = currentFragment(activity)!!.requireView()
        // The partner names come from the cloud, so the test waits for the row before clicking it.
        waitUntil("Fjord Heat listed") { findText(root, "Fjord Heat Service AB") != null }

        clickRow(root, "Fjord Heat Service AB")
        waitUntil("systems after choosing") { currentFragment(activity) is SystemsFragment }
        // Either sign-in route is accepted: a token request whose body names spid=501, or any call
        // to the partner's auth path.
        val authorized = calls("POST", "/oauth/token").any { it.body.contains("spid=501") } ||
            calls("POST", "/v2/auth/service-partners/501").isNotEmpty()
        assertTrue("no sign-in as service partner 501 reached the cloud", authorized)
    }

    /** J20: a service partner on a trial shows the trial banner above the screens. */
    @Test
    fun trialSubscriptionShowsTheBanner() {
        // Gives partner 502 a trial subscription with an end time, so the subscriptions answer
        // reports a trial.
        ShellTestSupport.cloud.giveSubscription(502, "trial", "2030-01-31T23:59:59+0000")
        signIn(502)
        val activity = launchMain()
        waitUntil("trial banner") { activity.findViewById<View>(R.id.giveawayStatusView).visibility == View.VISIBLE }
        // Asserted after the banner shows, by which time the subscriptions GET must have been
        // made.
        assertTrue(calls("GET", "/v2/e-commerce/subscriptions").isNotEmpty())
    }

    /**
     * The subscription is a purchase check: a service partner that pays nothing (the stand-in's seed holds no
     * subscription) sees the no-subscription message on the systems screen, and no cloud system.
     */
    @Test
    fun unpaidPartnerSeesTheNoSubscriptionMessage() {
        // Partner 501 is signed in without giveSubscription, unlike
        // SystemsTestSupport.openSystems, which gives it one first.
        signIn(501)
        val activity = launchMain()
        waitUntil("systems list") { currentFragment(activity) is SystemsFragment }
        val message = activity.getString(R.string.system_list_cloud_no_subscription_message)
        waitUntil("no-subscription message") { findText(currentFragment(activity)!!.requireView(), message) != null }
        // Shows the message followed a validation request to the cloud, not a local default.
        assertTrue(calls("GET", "/v2/recurring-payments/me/validate").isNotEmpty())
        // The seeded system must not appear for a partner without a subscription.
        assertEquals(null, findText(currentFragment(activity)!!.requireView(), "Villa Solberg"))
    }
}

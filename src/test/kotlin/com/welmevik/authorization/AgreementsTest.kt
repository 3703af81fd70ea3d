/*
 * Before each test, publishes terms of service one version newer than those the installer last
 * accepted. After the test, it publishes the value recorded in publishedBefore again. The test
 * signs in and lands on the review screen, then checks three things: Back does not leave it, only
 * the user's terms are shown, and accepting with nothing checked only warns. Accepting with both
 * boxes checked must send exactly one agreements PUT with the new version and lead back to the
 * partner list and on to the systems. The fields carry values from @Before into the test and into
 * @After.
 */
package com.welmevik.authorization

import android.os.Looper
import android.view.View
import com.google.gson.JsonParser
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.partnerservice.view.PartnerFragment
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.tapInList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import torlarix.TorlaRixFragment

/** J16: newer terms of use make the installer review and accept them before going on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class AgreementsTest {

    private val cloud get() = ShellTestSupport.cloud
    /**
     * The value publishTermsOfService returned; restoreTerms publishes it again.
     */
    private var publishedBefore = 0
    /**
     * One above the installer's accepted version, whatever earlier tests in this JVM accepted.
     */
    private var newer = 0

    @Before
    fun publishNewerTerms() {
        // Newer than what the installer accepted in this JVM's stand-in, whatever ran before.
        newer = cloud.user(ShellTestSupport.EMAIL)!!.get("acceptedAgreement").asInt + 1
        publishedBefore = cloud.publishTermsOfService(newer)
    }

    @After
    fun restoreTerms() {
        cloud.publishTermsOfService(publishedBefore)
    }

    @Test
    fun newerTermsAreReviewedAndAcceptedBeforeTheSystems() {
        ShellTestSupport.signIn(null)
        // Only requests recorded after this point are searched, so PUTs from earlier tests do not
        // count.
        val first = cloud.requests.size
        val activity = ShellTestSupport.launchMain(viaSplash = false)
        waitUntil("agreements review over the partner list") { currentFragment(activity) is TorlaRixFragment }
        // Back does not leave the review.
        activity.onBackPressedDispatcher.onBackPressed()
        // Runs the work queued by the back press before checking that the review is still shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(currentFragment(activity) is TorlaRixFragment)
        val root = currentFragment(activity)!!.requireView()
        // Only the user's terms are newer: the organisation's terms stay hidden.
        waitUntil("user terms shown") { root.findViewById<View>(R.id.profileTermsCheckBox).isShown }
        assertFalse(root.findViewById<View>(R.id.partnerTermsCheckBox).isShown)

        // Nothing checked: the warning, and nothing is sent.
        root.findViewById<View>(R.id.acceptConditionsButton).performClick()
        // The warning is a toast. With no box checked, no request should be sent.
        assertEquals(activity.getString(R.string.product_registration_create_system_warranty_not_accepted), ShadowToast.getTextOfLatestToast())
        root.findViewById<View>(R.id.profileTermsCheckBox).performClick()
        root.findViewById<View>(R.id.profilePolicyCheckBox).performClick()
        // Both the terms box and the policy box are checked before accepting.
        root.findViewById<View>(R.id.acceptConditionsButton).performClick()

        waitUntil("back on the partner list") { currentFragment(activity) is PartnerFragment }
        // single fails if there is no matching PUT since the launch, or more than one.
        val put = cloud.requests.drop(first).single { it.method == "PUT" && it.path == "/v2/agreements/u-1001" }
        val body = JsonParser.parseString(put.body).asJsonObject
        // asString reads the value whether the body holds it as a string or as a number.
        assertEquals(newer.toString(), body.get("acceptedTermsOfUseVersion").asString)
        assertEquals("3", body.get("acceptedPrivatePolicyVersion").asString)
        // Choosing the partner continues to its systems once the terms are accepted.
        tapInList(activity, "Fjord Heat Service AB")
        waitUntil("systems list") { currentFragment(activity) is SystemsFragment }
    }
}

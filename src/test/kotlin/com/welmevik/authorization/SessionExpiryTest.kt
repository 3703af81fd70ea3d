/*
 * Covers the two outcomes of an expired session. With B2C sign-in the test goes through the
 * landing screen into MainActivity, lists the service partners, expires the cloud's access tokens
 * and opens a partner; each call that gets a 401 must later succeed once the token has been
 * refreshed. With e-mail sign-in the cloud's sessions are revoked before MainActivity starts, so
 * the refresh grant is refused, the user is signed out and AuthorizationActivity opens. Request
 * counts taken before each step limit the checks to requests made after it.
 */
package com.welmevik.authorization

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.welmevik.authorization.AuthTestSupport.composeClick
import com.welmevik.authorization.AuthTestSupport.composeNode
import com.welmevik.authorization.AuthTestSupport.waitUntil
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.core.utils.services.useragreements.UserAgreementsService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.AuthorizationType
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.RedesignMainActivity
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.partnerservice.view.PartnerFragment
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J10 session expiry: after a B2C sign-in a 401 refreshes the token through MSAL and the call is
 * retried; with e-mail/password sign-in a refresh the cloud refuses clears the session and opens
 * sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class SessionExpiryTest {

    /**
     * Getters, so each use resolves the current application, cloud and token manager instead of
     * holding ones from an earlier test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
    private val cloud get() = AuthTestSupport.cloud
    private val tokens get() = app.kodein.direct.instance<ITokenPrefManager>()

    @Before
    fun start() {
        AuthTestSupport.startCloud()
    }

    @Test
    fun expiredB2cTokenIsRefreshedSilentlyAndTheCallRetried() {
        // Animations off: the landing screen's busy spinner would keep the main looper busy.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The sign-in type must be chosen before the landing activity is built, since it is read
        // as the activity starts.
        AuthTestSupport.chooseSignIn(app, AuthorizationType.AZUREADB2C)
        // The agreement events are static LiveData, which outlive an earlier test's application
        // in this JVM: an unhandled one from there would ask this user to review agreements.
        UserAgreementsService.agreementChangeDetector.value = Event(false)
        // Built directly, without the splash, as the user's sign-in type is already set.
        val landing = Robolectric.buildActivity(RedesignMainActivity::class.java).setup().get()
        val signIn = app.getString(R.string.landing_screen_sign_in)
        waitUntil("landing screen") { composeNode(landing.window.decorView, signIn) != null }
        val before = runBlocking { tokens.getAccessToken() }
        composeClick(landing.window.decorView, signIn)
        // peek leaves the intent in the queue, so the nextStartedActivity below can still take it
        // to build MainActivity.
        waitUntil("MainActivity started") { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        // The token is written in the background; the next screen's calls read it.
        waitUntil("B2C token stored") { runBlocking { tokens.getAccessToken() } != before }
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The wait ends once the partner list shows the named row, so a token is in use before it
        // is expired.
        waitUntil("service partners listed") {
            (currentFragment(activity) as? PartnerFragment)?.view?.let { findText(it, "Fjord Heat Service AB") } != null
        }
        // Saved to prove below that a different token replaced it.
        val expired = runBlocking { tokens.getAccessToken() }
        cloud.expireAccessTokens()
        // Requests from this index on are the ones made after the tokens were expired.
        val first = cloud.requests.size

        clickRow(currentFragment(activity)!!.requireView(), "Fjord Heat Service AB")

        waitUntil("systems of the service partner") { currentFragment(activity) is SystemsFragment }
        assertNotEquals(expired, runBlocking { tokens.getAccessToken() })
        // Whichever call met the expired token first refreshed it; each refused call was retried.
        val after = { cloud.requests.drop(first) }
        // distinct keeps each refused path once, even when several calls to it were refused.
        val refused = after().filter { it.status == 401 }.map { it.path }.distinct()
        assertTrue("no call met the expired token", refused.isNotEmpty())
        // Each refused path must later have a 200, which shows the call was retried with the new
        // token.
        waitUntil("refused calls retried") { refused.all { path -> after().any { it.path == path && it.status == 200 } } }
        // The last request for this partner decides, so an earlier 401 for the same path is
        // allowed.
        assertEquals(200, after().last { it.path == "/v2/auth/service-partners/501" }.status)
    }

    @Test
    fun refusedRefreshClearsTheSessionAndOpensSignIn() {
        AuthTestSupport.chooseRegularSignIn(app)
        // Starts with a valid session, which revokeSessions then invalidates on the cloud side.
        ShellTestSupport.signIn(501)
        cloud.revokeSessions()
        // Requests from this index on are the ones MainActivity makes.
        val first = cloud.requests.size

        ShellTestSupport.launchMain()

        waitUntil("sign-in opened") {
            // Polls and removes started intents until one opens AuthorizationActivity.
            generateSequence { shadowOf(app).nextStartedActivity }
                .any { it.component?.className == AuthorizationActivity::class.java.name }
        }
        // The stored session is gone, not just the screen changed.
        assertFalse(tokens.isUserLoggedIn())
        // The refused refresh is a 400 answer to a refresh_token grant on /oauth/token.
        assertTrue(cloud.requests.drop(first).any { it.path == "/oauth/token" && it.status == 400 && it.body.contains("grant_type=refresh_token") })
    }
}

/*
 * Tests how the app reacts to the minimum app versions stored in the cloud. signInRequiring edits
 * the Android entry for this package in the cloud's version list, signs in on a fresh
 * AuthorizationActivity, and builds MainActivity from the intent the sign-in started. The tests
 * then check the shown AlertDialog message, MainActivity's finishing state, and the counts of
 * token or version requests. The test that strips the apps list also records uncaught thread
 * exceptions, and it restores both the list and the previous handler.
 */
package com.welmevik.featureflags

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.welmevik.authorization.AuthTestSupport
import com.welmevik.authorization.AuthTestSupport.calls
import com.welmevik.authorization.AuthTestSupport.cloud
import com.welmevik.authorization.AuthTestSupport.currentFragment
import com.welmevik.authorization.AuthTestSupport.waitUntil
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.authorization.signin.SignInFragment
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.systems.SystemsTestSupport
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J61: the sign-in fetches the versions the cloud requires; MainActivity tells a user of an older
 * app that it is deprecated and closes, and runs on for a current one (the app is 1.32.1).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class AppVersionTest {

    /**
     * A getter, so each use fetches the application of the current test run.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ProfessionalApplication>()

    /** Sets the Android version the cloud requires, signs in on the sign-in screen and opens MainActivity. */
    private fun signInRequiring(version: String): MainActivity {
        AuthTestSupport.startCloud()
        synchronized(cloud.state.lock) {
            // Finds the entry whose appId equals this package and sets its context's android
            // property; first throws if the seed has no such entry.
            cloud.state.appVersions.getAsJsonArray("apps").map { it as JsonObject }
                .first { it.get("appId").asString == app.packageName }
                .getAsJsonObject("context").addProperty("android", version)
        }
        AuthTestSupport.chooseRegularSignIn(app)
        signIn()
        // The intent returned by mainActivityStarted is used, so MainActivity is built as the
        // sign-in launched it.
        return Robolectric.buildActivity(MainActivity::class.java, AuthTestSupport.mainActivityStarted()).setup().get()
    }

    private fun signIn() {
        val auth = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        waitUntil("sign-in screen") { currentFragment(auth, R.id.welcomeFragment) is SignInFragment }
        AuthTestSupport.signIn(currentFragment(auth, R.id.welcomeFragment)!!.requireView(), "installer@welmevik.example", "Install3r!")
    }

    /**
     * Only a dialog that is still showing counts, so a dismissed dialog from earlier does not
     * match.
     */
    private fun shownMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun j61_olderAppIsToldItIsDeprecatedAndCloses() {
        // 9.0.0 is above the app's 1.32.1, so this app counts as deprecated.
        val main = signInRequiring("9.0.0")
        val deprecated = "This version of the app is no longer supported. Please update the app."
        waitUntil("deprecation shown") { shownMessage() == deprecated }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("MainActivity closed") { main.isFinishing }

        // The version stays known: the sign-in screen now refuses to sign in and says why.
        val tokenRequests = calls("POST", "/oauth/token").size
        signIn()
        waitUntil("deprecation shown at sign-in") { shownMessage() == deprecated }
        assertEquals(tokenRequests, calls("POST", "/oauth/token").size)
    }

    /** J61: an answer that lists no apps requires no version: the app runs on after the sign-in, nothing crashes. */
    @Test
    fun j61_answerWithoutAppsLetsTheAppRunOn() {
        AuthTestSupport.startCloud()
        // Keeps the removed array so that finally can put it back for later tests.
        val apps = synchronized(cloud.state.lock) { cloud.state.appVersions.remove("apps") }
        // The answer is handled in the background: what breaks there ends the app (its thread's uncaught exception).
        val crashes = Collections.synchronizedList(ArrayList<Throwable>())
        // The previous handler is saved and reset in finally; the replacement only records, so a
        // crash fails the assertion instead of ending the run.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val read = calls("GET", "/app-versions").size
            AuthTestSupport.chooseRegularSignIn(app)
            signIn()
            val main = Robolectric.buildActivity(MainActivity::class.java, AuthTestSupport.mainActivityStarted()).setup().get()
            waitUntil("versions read") { calls("GET", "/app-versions").size > read }
            SystemsTestSupport.settle()
            assertEquals(emptyList<Throwable>(), crashes.toList())
            assertFalse(main.isFinishing)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
            synchronized(cloud.state.lock) { cloud.state.appVersions.add("apps", apps) }
        }
    }

    @Test
    fun j61_currentAppRunsOn() {
        // 1.30.0 is below 1.32.1, so the app is current.
        val main = signInRequiring("1.30.0")
        val versions = app.kodein.direct.instance<IAppVersionService>()
        // value == false is false while value is still null, so this waits until the service has
        // actually decided.
        waitUntil("versions read") { calls("GET", "/app-versions").isNotEmpty() && versions.isAppVersionDeprecated.value == false }
        assertFalse(main.isFinishing)
        // shownMessage may be null; the check passes unless the deprecation text is on screen.
        assertTrue(shownMessage() != app.getString(R.string.app_deprecated_error))
    }
}

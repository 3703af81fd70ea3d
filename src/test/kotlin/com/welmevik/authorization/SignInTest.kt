/*
 * Drives the e-mail/password screens of AuthorizationActivity against the test cloud. Each test
 * starts from SignInFragment in the welcomeFragment container, acts through AuthTestSupport's
 * click, type and signIn helpers, then waits for the next fragment, a dialog or a recorded cloud
 * request. Checks read the cloud's request log through calls, by method and path. The migration
 * test goes on to sign in again and builds MainActivity from the started intent to check the
 * partner screen and agreements.
 */
package com.welmevik.authorization

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welmevik.authorization.AuthTestSupport.calls
import com.welmevik.authorization.AuthTestSupport.click
import com.welmevik.authorization.AuthTestSupport.currentFragment
import com.welmevik.authorization.AuthTestSupport.mainActivityStarted
import com.welmevik.authorization.AuthTestSupport.type
import com.welmevik.authorization.AuthTestSupport.waitUntil
import com.welmevik.authorization.recovery.RecoveryFragment
import com.welmevik.authorization.signin.SignInFragment
import com.welmevik.authorization.signin.migration.MigrationFragment
import com.welmevik.authorization.verifyemail.VerifyEmailFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.partnerservice.view.PartnerFragment
import com.welmevik.pro.shell.findInLists
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The e-mail/password screens of AuthorizationActivity against the cloud stand-in:
 * J05 sign-in, J07 unconfirmed e-mail, J08 password recovery, J09 old-platform account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class SignInTest {

    /**
     * A getter, so each use fetches the application context again instead of holding one from an
     * earlier test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
    private lateinit var activity: AuthorizationActivity

    @Before
    fun start() {
        AuthTestSupport.startCloud()
        AuthTestSupport.chooseRegularSignIn(app)
        activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        // Every test begins here, so the sign-in screen's views exist before the first click.
        waitUntil("sign-in screen") { screen() is SignInFragment }
    }

    /**
     * Read fresh each time, as the navigation graph swaps the fragment in this container.
     */
    private fun screen() = currentFragment(activity, R.id.welcomeFragment)

    /**
     * Uses whatever fragment is current, so it must be called while SignInFragment is shown.
     */
    private fun signIn(email: String, password: String) = AuthTestSupport.signIn(screen()!!.requireView(), email, password)

    @Test
    fun j05_signInOpensMainActivity() {
        signIn("installer@welmevik.example", "Install3r!")

        // Returns the intent that starts MainActivity.
        val next = mainActivityStarted()
        // The entered e-mail travels to MainActivity as this extra.
        assertEquals("installer@welmevik.example", next.getStringExtra(SignInFragment.LOGIN_BODY_KEY))
        assertTrue(calls("POST", "/v2/users/validate").isNotEmpty())
        // Sign-in gets its tokens with a password grant after the user is validated.
        assertTrue(calls("POST", "/oauth/token").any { it.body.contains("grant_type=password") })
    }

    /** An e-mail the cloud doesn't know is reported, and the screen is ready for the next try. */
    @Test
    fun j05_unknownEmailIsReportedAndTheScreenUnlocks() {
        signIn("nobody@welmevik.example", "Install3r!")
        // The error is shown in a dialog; the wait ends once it is showing.
        waitUntil("error shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.authorization_incorrect_email),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())

        val root = screen()!!.requireView()
        // Both must hold: the loader gone and the button enabled again, so the user can try once
        // more.
        waitUntil("loader hidden and sign-in enabled") {
            root.findViewById<View>(R.id.progressBar).visibility != View.VISIBLE && root.findViewById<View>(R.id.loginButton).isEnabled
        }
    }

    @Test
    fun j07_unconfirmedEmailOpensVerifyEmailAndResendsTheLink() {
        signIn("unconfirmed@welmevik.example", "Unc0nfirmed!")
        waitUntil("verify e-mail screen") { screen() is VerifyEmailFragment }

        click(screen()!!.requireView(), R.id.resendButton)

        // The resend is checked on the cloud side, by the request to this path.
        waitUntil("confirmation link sent") { calls("POST", "/v2/users/confirmation-link/send").isNotEmpty() }
    }

    @Test
    fun j08_forgotPasswordSendsRecoveryLink() {
        // Recovery starts from the sign-in screen's forgot-password text.
        click(screen()!!.requireView(), R.id.forgotPasswordText)
        waitUntil("recovery screen") { screen() is RecoveryFragment }

        val root = screen()!!.requireView()
        // The e-mail is typed on the recovery screen, not on the sign-in screen.
        type(root, R.id.emailEditText, "installer@welmevik.example")
        click(root, R.id.btnReset)

        waitUntil("recovery link sent") { calls("POST", "/v2/users/recovery-link/send").isNotEmpty() }
    }

    @Test
    fun j09_oldPlatformAccountIsMigrated() {
        signIn("legacy@welmevik.example", "Legacy1!")
        waitUntil("migration screen") { screen() is MigrationFragment }

        val root = screen()!!.requireView()
        // Both checkboxes are ticked before the migrate button is clicked.
        click(root, R.id.checkBox)
        click(root, R.id.checkBox2)
        click(root, R.id.migrateButton)

        // Only a 200 counts; a refused migrate request would keep the wait going until it fails.
        waitUntil("account migrated") { calls("PUT", "/v2/old-users/migrate").any { it.status == 200 } }
        waitUntil("migration screen left for e-mail verification") { screen() !is MigrationFragment }

        // The confirmed account is sent back to sign-in; signed in, it sees no other user's service partner,
        // and the terms it accepted on the migration form are not asked for again.
        waitUntil("back on sign-in") { screen() is SignInFragment }
        signIn("legacy@welmevik.example", "Legacy1!")
        val main = Robolectric.buildActivity(MainActivity::class.java, mainActivityStarted()).setup().get()
        waitUntil("service partners fetched") { calls("GET", "/v2/service-partners/me/active").any { it.status == 200 } }
        // Runs pending main-thread work, so the partner list is bound before it is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The named partner row must not appear for this account.
        assertNull(findInLists(currentFragment(main, R.id.navHostFragment)!!.requireView(), "Fjord Heat Service AB"))
        // Once the agreements are read, the screen reached is PartnerFragment, not a request to
        // accept the terms again.
        assertTrue(AuthTestSupport.screenAfterAgreementsRead(main, "legacy@welmevik.example") is PartnerFragment)
    }
}

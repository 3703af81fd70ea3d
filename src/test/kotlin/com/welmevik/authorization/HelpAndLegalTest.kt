/*
 * Drives two entry points of the e-mail sign-in screen in AuthorizationActivity against the test
 * cloud: the help link and the terms link on the first sign-up step. Each test starts the cloud,
 * picks regular sign-in and waits for SignInFragment in the welcomeFragment container before it
 * clicks. The help test checks the FAQ request, the list and the toolbar. The terms test reads the
 * activities the app started until it finds the WebViewActivity intent.
 */
package com.welmevik.authorization

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.welmevik.authorization.AuthTestSupport.calls
import com.welmevik.authorization.AuthTestSupport.click
import com.welmevik.authorization.AuthTestSupport.currentFragment
import com.welmevik.authorization.AuthTestSupport.waitUntil
import com.welmevik.authorization.signin.SignInFragment
import com.welmevik.authorization.signup.view.SignUpFirstFragment
import com.welmevik.faq.view.ApplicationHelpFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import webview.WebViewActivity

/** J57 help from the sign-in screen; J62 the terms page opened from sign-up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class HelpAndLegalTest {

    /**
     * A getter, so each use fetches the application context again instead of holding one from an
     * earlier test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
    private lateinit var activity: AuthorizationActivity

    private fun screen() = currentFragment(activity, R.id.welcomeFragment)

    @Before
    fun start() {
        // The cloud must run and the sign-in type be chosen before the activity is built, since
        // the activity reads them as it starts.
        AuthTestSupport.startCloud()
        AuthTestSupport.chooseRegularSignIn(app)
        activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        waitUntil("sign-in screen") { screen() is SignInFragment }
    }

    @Test
    fun j57_helpListsTheQuestionsOfTheBrand() {
        click(screen()!!.requireView(), R.id.helpTextView)
        waitUntil("help screen") { screen() is ApplicationHelpFragment }

        val list = screen()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A missing adapter counts as 0, so the wait lasts until an adapter is set and holds at
        // least one question.
        waitUntil("questions shown") { (list.adapter?.itemCount ?: 0) > 0 }
        // A request with no query becomes an empty string, which fails the brand check rather than
        // throwing.
        assertTrue(calls("GET", "/v2/faq/all").any { it.query.orEmpty().contains("brand=WELMEVIK") })
        // The LiveData value is a nullable Boolean, so a null toolbar state fails the check just
        // as false does.
        assertTrue(activity.mViewModel.toolbarVisibility.value == true)
    }

    @Test
    fun j62_termsOfServiceOpenInTheWebView() {
        click(screen()!!.requireView(), R.id.registerButton)
        waitUntil("first sign-up step") { screen() is SignUpFirstFragment }

        click(screen()!!.requireView(), R.id.termsTextView)

        // Each nextStartedActivity call removes one intent, and a null ends the sequence; intents
        // before the WebViewActivity one are dropped, and first throws if none matches.
        val next = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == WebViewActivity::class.java.name }
        assertTrue(next.getStringExtra("url")!!.endsWith("/legal/terms-of-service-step-1/en"))
        assertEquals(app.getString(R.string.terms_of_service), next.getStringExtra("title"))
    }
}

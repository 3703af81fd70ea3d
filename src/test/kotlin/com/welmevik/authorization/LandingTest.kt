package com.welmevik.authorization

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.welmevik.authorization.AuthTestSupport.composeClick
import com.welmevik.authorization.AuthTestSupport.composeNode
import com.welmevik.authorization.AuthTestSupport.waitUntil
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.model.AuthorizationType
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.RedesignMainActivity
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.time.Duration

/**
 * The Azure AD B2C landing screen, reached from the splash: J03 sign-in through MSAL opens
 * MainActivity; J04 the about screen and its legal pages in the Compose web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class LandingTest {

    private val app get() = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
    private lateinit var activity: RedesignMainActivity

    private fun root() = activity.window.decorView

    @Before
    fun start() {
        AuthTestSupport.startCloud()
        AuthTestSupport.chooseSignIn(app, AuthorizationType.AZUREADB2C)
        // Animations off, as for UI tests on a phone: the busy spinner never stops animating, so
        // the main looper would never go idle.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // Not the first start (that shows the introduction), and the user last signed in with B2C.
        app.kodein.direct.instance<IUserManager>().apply {
            setLoginStatus()
            azureAdB2cStatus = true
        }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RedesignMainActivity::class.java.name, next.component!!.className)
        activity = Robolectric.buildActivity(RedesignMainActivity::class.java, next).setup().get()
        waitUntil("landing screen") { composeNode(root(), app.getString(R.string.landing_screen_sign_in)) != null }
    }

    private fun startedMain(): Intent? = generateSequence { shadowOf(app).nextStartedActivity }
        .firstOrNull { it.component?.className == MainActivity::class.java.name }

    @Test
    fun j03_signInThroughB2cOpensMainActivity() {
        val tokens = app.kodein.direct.instance<ITokenPrefManager>()
        val before = runBlocking { tokens.getAccessToken() }
        composeClick(root(), app.getString(R.string.landing_screen_sign_in))

        var next: Intent? = null
        waitUntil("MainActivity started") { next = next ?: startedMain(); next != null }
        assertEquals("SignIn", next!!.getStringExtra("authorization_type"))
        assertTrue(next!!.getBooleanExtra("initial_fetch", false))
        // The token is written in the background.
        waitUntil("B2C token stored") { runBlocking { tokens.getAccessToken() } != before }
        val token = runBlocking { tokens.getAccessToken() }
        assertTrue(token, token.startsWith("b2c-stand-in:stand-in:"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun j04_aboutOpensTheLegalPagesInTheWebView() {
        composeClick(root(), app.getString(R.string.about))
        val terms = app.getString(R.string.terms_of_service_account)
        waitUntil("about screen") { composeNode(root(), terms) != null }
        assertNotNull(composeNode(root(), "1.32.1 (76)"))

        composeClick(root(), terms)

        var page: WebView? = null
        waitUntil("terms page") { page = webViews(root()).firstOrNull(); page != null }
        assertEquals("https://pro.portal.example/legal/terms-of-service-step-1/en", shadowOf(page!!).lastLoadedUrl)
        assertNotNull(composeNode(root(), terms))
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}

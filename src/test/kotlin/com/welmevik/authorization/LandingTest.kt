/*
 * Drives the B2C landing screen of RedesignMainActivity, reached through SplashActivity. Setup
 * turns off animations, marks the user as returning with B2C sign-in, runs the splash and builds
 * the landing activity from the intent the splash started. The tests then find Compose nodes by
 * their text to sign in, to measure the buttons' label contrast on a drawn bitmap, and to open the
 * about screen's terms page in a WebView. Started intents are read with nextStartedActivity, which
 * removes each one it returns.
 */
package com.welmevik.authorization

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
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
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The Azure AD B2C landing screen, reached from the splash: J03 sign-in through MSAL opens
 * MainActivity; J04 the about screen and its legal pages in the Compose web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class LandingTest {

    /**
     * A getter, so each use fetches the application context again instead of holding one from an
     * earlier test.
     */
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
            // Together with azureAdB2cStatus, this makes the splash open the landing screen and
            // not the introduction.
            setLoginStatus()
            azureAdB2cStatus = true
        }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Moves the main looper clock forward 1.5 s, so steps the splash posts within that time
        // run before its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RedesignMainActivity::class.java.name, next.component!!.className)
        // Building with the splash's own intent passes its extras on to the landing activity.
        activity = Robolectric.buildActivity(RedesignMainActivity::class.java, next).setup().get()
        waitUntil("landing screen") { composeNode(root(), app.getString(R.string.landing_screen_sign_in)) != null }
    }

    /**
     * Returns null once no started intents remain; any intent polled before MainActivity's is
     * dropped.
     */
    private fun startedMain(): Intent? = generateSequence { shadowOf(app).nextStartedActivity }
        .firstOrNull { it.component?.className == MainActivity::class.java.name }

    @Test
    fun j03_signInThroughB2cOpensMainActivity() {
        val tokens = app.kodein.direct.instance<ITokenPrefManager>()
        // Read before the click, so the wait below can tell when the sign-in writes a new token.
        val before = runBlocking { tokens.getAccessToken() }
        composeClick(root(), app.getString(R.string.landing_screen_sign_in))

        var next: Intent? = null
        // startedMain removes what it reads, so the elvis keeps the first MainActivity intent
        // found; a later poll would find none.
        waitUntil("MainActivity started") { next = next ?: startedMain(); next != null }
        assertEquals("SignIn", next!!.getStringExtra("authorization_type"))
        assertTrue(next!!.getBooleanExtra("initial_fetch", false))
        // The token is written in the background.
        waitUntil("B2C token stored") { runBlocking { tokens.getAccessToken() } != before }
        val token = runBlocking { tokens.getAccessToken() }
        // The token is the failure message, so a wrong prefix shows the value actually stored.
        assertTrue(token, token.startsWith("b2c-stand-in:stand-in:"))
        // The landing activity finishes itself once MainActivity is started.
        assertTrue(activity.isFinishing)
    }

    /** J03: each landing button's label stands out from the button, so it can be read. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun j03_buttonLabelsCanBeRead() {
        // NATIVE graphics mode draws real pixels, and the qualifiers fix the screen size, so the
        // node bounds fit inside this bitmap.
        val view = root()
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screen))
        for (label in listOf(R.string.landing_screen_sign_in, R.string.landing_screen_sign_up).map { app.getString(it) }) {
            // The middle of the button, where its label is (away from its rounded corners).
            val bounds = composeNode(view, label)!!.boundsInWindow.deflate(20f)
            val pixels = (bounds.top.toInt() until bounds.bottom.toInt()).flatMap { y ->
                (bounds.left.toInt() until bounds.right.toInt()).map { x -> screen.getPixel(x, y) }
            }
            // The most common colour in the area counts as the button's fill, since the label
            // covers fewer pixels than the fill.
            val button = pixels.groupingBy { it }.eachCount().maxBy { it.value }.key
            // The pixel that differs most from the fill stands for the label; a button with no
            // visible label gives 1 and fails.
            val contrast = pixels.maxOf { contrast(it, button) }
            // 4.5:1 is the WCAG minimum for normal text.
            assertTrue("\"$label\": its text stands out from the button only ${"%.1f".format(contrast)}:1", contrast >= 4.5)
        }
    }

    /** The contrast ratio of two colours (WCAG: 1 the same, 21 black on white). */
    private fun contrast(a: Int, b: Int): Double {
        // sRGB to relative luminance: each channel goes to 0..1, is linearised (255 gives 1.0),
        // then weighted 0.2126, 0.7152 and 0.0722.
        fun luminance(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { (r, g, bl) -> 0.2126 * r + 0.7152 * g + 0.0722 * bl }
        // Sorting puts the lighter colour first, so the ratio is never below 1 whichever order a
        // and b come in.
        val (light, dark) = listOf(luminance(a), luminance(b)).sortedDescending()
        // Black on white gives 1.05 / 0.05 = 21; against white, a luminance of about 0.183 gives
        // 1.05 / 0.233 = 4.5, the threshold above.
        return (light + 0.05) / (dark + 0.05)
    }

    @Test
    fun j04_aboutOpensTheLegalPagesInTheWebView() {
        composeClick(root(), app.getString(R.string.about))
        val terms = app.getString(R.string.terms_of_service_account)
        waitUntil("about screen") { composeNode(root(), terms) != null }
        // The about screen shows the app's version string.
        assertNotNull(composeNode(root(), "1.32.1 (76)"))

        composeClick(root(), terms)

        var page: WebView? = null
        // The web view is a classic View inside the Compose hierarchy, so it is found by walking
        // the decor view.
        waitUntil("terms page") { page = webViews(root()).firstOrNull(); page != null }
        assertEquals("https://pro.portal.example/legal/terms-of-service-step-1/en", shadowOf(page!!).lastLoadedUrl)
        // A node with the terms label is still present once the page is open.
        assertNotNull(composeNode(root(), terms))
    }

    /**
     * Depth-first search; a WebView's own children are not searched.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}

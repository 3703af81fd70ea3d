/*
 * Drives SplashActivity under Robolectric and checks which activity it starts, based on what the
 * preference managers hold. Each routing test builds the splash activity through
 * startSplashAndGetNextActivity and advances the paused main looper past the splash delay. It then
 * reads the next started intent from the application shadow. In the logged-in case, tokens and a
 * partner id are first written through the app's Kodein instances. The test then polls until the
 * token manager reports a logged-in user, because the route can only follow what already reads
 * back.
 */
package com.welmevik.pro.representation.splash

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.welmevik.authorization.introduction.view.IntroductionActivity
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.representation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * J01: the app starts at SplashActivity and routes by what is stored — nothing stored: the
 * introduction; a token and a service partner id stored: the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class SplashRoutingTest {

    /**
     * A getter, so every access returns the application Robolectric created for the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ProfessionalApplication>()

    @Test
    fun firstStartWithNothingStoredOpensIntroduction() {
        assertEquals(IntroductionActivity::class.java.name, startSplashAndGetNextActivity())
    }

    @Test
    fun storedTokenAndServicePartnerOpenMainActivity() {
        val tokenManager = app.kodein.direct.instance<ITokenPrefManager>()
        tokenManager.setTokens("access-token", "refresh-token")
        app.kodein.direct.instance<IPartnerPrefManager>().updateServicePartnerId("sp-1")
        // The tokens are written asynchronously (DataStore); wait until they read back.
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for at most five seconds. If the write never lands, the loop stops at
        // the deadline and the assertion below fails instead of hanging.
        while (!tokenManager.isUserLoggedIn() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals(MainActivity::class.java.name, startSplashAndGetNextActivity())
    }

    @Test
    fun leavingBeforeTheDelayAndComingBackStillRoutes() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // 500 ms of looper time, less than the one-second delay, so the splash has not routed yet
        // when it is paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The user leaves the app before the splash routes, and comes back.
        splash.pause().stop()
        // Comes back through restart after stop. The test requires the route to still fire: 500 ms
        // before leaving plus 1500 ms after returning must be enough.
        splash.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertNotNull("SplashActivity started no activity", shadowOf(app).nextStartedActivity)
    }

    private fun startSplashAndGetNextActivity(): String {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash screen waits one second before it routes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // nextStartedActivity takes the intent it returns out of the shadow's queue, so each call
        // sees only activities not yet read.
        val next = shadowOf(app).nextStartedActivity
        assertNotNull("SplashActivity started no activity", next)
        // Callers compare this class name with the expected activity's name; a missing component
        // throws here.
        return next.component!!.className
    }
}

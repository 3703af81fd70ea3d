package com.welmevik.authorization

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.network.model.AuthorizationType
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.stubs.cloud.CloudStandIn
import com.welmevik.stubs.cloud.RecordedCall
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import org.junit.Assert.fail
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Shared by the sign-in / sign-up / help tests: one cloud stand-in for the test JVM (its URL is set
 * as welmevik.cloud.url before the application starts), and small helpers that act as the user does.
 */
object AuthTestSupport {

    val cloud: CloudStandIn by lazy {
        CloudStandIn().also { System.setProperty("welmevik.cloud.url", it.start()) }
    }

    /**
     * Starts the stand-in (once) and sets the URL the app reads; call from @Before. A phone has an
     * ANDROID_ID (the app's phone id for push registration); Robolectric's has none, so one is set.
     */
    fun startCloud(): CloudStandIn {
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<ProfessionalApplication>().contentResolver,
            Settings.Secure.ANDROID_ID, "android-id-auth")
        return cloud
    }

    /**
     * Chooses e-mail/password sign-in in the feature flags (Authentication = REGULAR), as a tester
     * does in the flag menu; with the default (Azure AD B2C) the sign-in screen hands over to the
     * redesigned landing at once.
     */
    fun chooseRegularSignIn(app: ProfessionalApplication) {
        val flags = app.kodein.direct.instance<IFeatureFlagsManager>()
        // The stored flags load once at start; a choice made before that would be overwritten.
        waitUntil("feature flags loaded") {
            flags.getCurrentFeatureState(FeatureData.LocalFeature.Authentication::class.java) != null
        }
        flags.setLocalFeature(FeatureData.LocalFeature.Authentication(AuthorizationType.REGULAR.ordinal))
        waitUntil("Authentication flag REGULAR") {
            flags.getCurrentFeatureState(FeatureData.LocalFeature.Authentication::class.java)?.selectedValue ==
                AuthorizationType.REGULAR.ordinal
        }
    }

    /** Runs the main looper until [condition] holds; network calls run on real threads meanwhile. */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            // Advances the main looper's clock too, so posted delays and layout frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for: $what; last cloud calls: " +
            cloud.requests.takeLast(6).joinToString { "${it.method} ${it.path} ${it.status}" })
    }

    /** The fragment the nav host [hostId] of [activity] shows now. */
    fun currentFragment(activity: FragmentActivity, hostId: Int): Fragment? =
        activity.supportFragmentManager.findFragmentById(hostId)?.childFragmentManager?.fragments?.lastOrNull()

    fun calls(method: String, path: String): List<RecordedCall> =
        cloud.requests.filter { it.server == "cloud" && it.method == method && it.path.trimEnd('/') == path }

    fun type(root: View, textInputLayoutId: Int, text: String) {
        root.findViewById<TextInputLayout>(textInputLayoutId).editText!!.setText(text)
    }

    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
    }

    fun textOf(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()
}

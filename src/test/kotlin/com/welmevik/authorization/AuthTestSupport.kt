/*
 * Shares one cloud server across the sign-in tests of a JVM and offers helpers that act as a user
 * does. startCloud prepares the device (ANDROID_ID, package version) and points the app at the
 * cloud through a system property. It must run before the app reads that property. Every wait goes
 * through poll, which alternates advancing the main looper's clock with real sleeps, so UI work
 * and network threads both make progress. Request checks read the cloud's recorded calls, and the
 * view helpers search View and Compose trees.
 */
package com.welmevik.authorization

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.network.model.AuthorizationType
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.stubs.cloud.CloudStandIn
import com.welmevik.stubs.cloud.RecordedCall
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import org.junit.Assert.fail
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Shadows.shadowOf
import torlarix.TorlaRixFragment
import java.time.Duration

/**
 * Shared by the sign-in / sign-up / help tests: one cloud stand-in for the test JVM (its URL is set
 * as welmevik.cloud.url before the application starts), and small helpers that act as the user does.
 */
object AuthTestSupport {

    /**
     * Started once per JVM on first access. start() returns the base URL, which is stored as the
     * property the app reads.
     */
    val cloud: CloudStandIn by lazy {
        CloudStandIn().also { System.setProperty("welmevik.cloud.url", it.start()) }
    }

    /**
     * Starts the stand-in (once) and sets the URL the app reads; call from @Before. A phone has an
     * ANDROID_ID (the app's phone id for push registration); Robolectric's has none, so one is set.
     */
    fun startCloud(): CloudStandIn {
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        // Gives the device a fixed ANDROID_ID, since Robolectric provides none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-id-auth")
        // An installed app has a version (the version check at sign-in reads it); where the
        // manifest gives none, the version the about screen states is used.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)?.apply {
            if (versionName == null) {
                versionName = "1.32.1"
                // The version code is set together with the name, and only when no name is
                // present.
                longVersionCode = 76
            }
        }
        // Other test classes of the same JVM may have pointed the app at their own stand-in.
        System.setProperty("welmevik.cloud.url", cloud.baseUrl)
        return cloud
    }

    /**
     * Chooses e-mail/password sign-in in the feature flags (Authentication = REGULAR), as a tester
     * does in the flag menu; with the default (Azure AD B2C) the sign-in screen also asks for the
     * redesigned landing. Best effort: where the stored flags can't be read in this JVM the screen
     * simply stays on sign-in.
     */
    fun chooseRegularSignIn(app: ProfessionalApplication) = chooseSignIn(app, AuthorizationType.REGULAR)

    /**
     * Chooses the sign-in [type] in the feature flags. The flags are kept in a DataStore, which
     * outlives one test in this JVM, so a test that needs the default (B2C) chooses it too.
     */
    fun chooseSignIn(app: ProfessionalApplication, type: AuthorizationType) {
        val flags = app.kodein.direct.instance<IFeatureFlagsManager>()
        fun authentication() = flags.getCurrentFeatureState(FeatureData.LocalFeature.Authentication::class.java)
        // The stored flags load at start (twice: the repository and the manager each load them);
        // a load that read the store before the choice was written puts the old value back, so
        // the choice is made again until it holds.
        if (!poll(3_000) { authentication() != null }) return
        // Runs up to three rounds. Each round sets the choice, waits up to 3 s for it to read
        // back, then watches for 500 ms. If the choice holds for the whole 500 ms, the inner poll
        // returns false and the method returns. If a late load reverts the choice, the round
        // repeats. After three rounds it gives up without failing.
        repeat(3) {
            flags.setLocalFeature(FeatureData.LocalFeature.Authentication(type.ordinal))
            poll(3_000) { authentication()?.selectedValue == type.ordinal }
            if (!poll(500) { authentication()?.selectedValue != type.ordinal }) return
        }
    }

    /** Runs the main looper until [condition] holds; network calls run on real threads meanwhile. */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The failure names the awaited condition and lists the last six recorded calls as method,
        // path and status.
        if (!poll(timeoutMs, condition)) {
            fail("timed out waiting for: $what; last cloud calls: " +
                cloud.requests.takeLast(6).joinToString { "${it.method} ${it.path} ${it.status}" })
        }
    }

    private fun poll(timeoutMs: Long, condition: () -> Boolean): Boolean {
        // The deadline is wall-clock time. Each round idles 20 ms of looper time and then sleeps
        // 20 ms of real time. With a timeout of 0 the loop never runs and the result is false.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            // Advances the main looper's clock too, so posted delays and layout frames run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Signs in on the sign-in screen [root] with [email] and [password], as the user types them. */
    fun signIn(root: View, email: String, password: String) {
        type(root, R.id.usernameEditText, email)
        type(root, R.id.passwordEditText, password)
        click(root, R.id.loginButton)
    }

    /** The intent of the MainActivity that a sign-in started. */
    fun mainActivityStarted(): Intent {
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        var next: Intent? = null
        waitUntil("MainActivity started") {
            // Drains the started-activity queue up to the first MainActivity intent; intents
            // before it are discarded. If none is found this round, the value found in an earlier
            // round is kept.
            next = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == MainActivity::class.java.name } ?: next
            next != null
        }
        return next!!
    }

    /**
     * The screen signed-in [main] shows once the accepted agreements of the user [email] are read: the
     * review (TorlaRixFragment) where newer terms wait for the user, else the partner step.
     */
    fun screenAfterAgreementsRead(main: FragmentActivity, email: String): Fragment? {
        // The user's id comes from the cloud's record; the record must exist.
        val userId = cloud.user(email)!!.get("id").asString
        waitUntil("agreements read") { calls("GET", "/v2/agreements/$userId").any { it.status == 200 } }
        // The result is ignored: the review gets up to 1.5 s to appear, and whatever fragment is
        // shown then is returned.
        poll(1500) { currentFragment(main, R.id.navHostFragment) is TorlaRixFragment }
        return currentFragment(main, R.id.navHostFragment)
    }

    /** The fragment the nav host [hostId] of [activity] shows now. */
    fun currentFragment(activity: FragmentActivity, hostId: Int): Fragment? =
        activity.supportFragmentManager.findFragmentById(hostId)?.childFragmentManager?.fragments?.lastOrNull()

    /**
     * Only calls to the "cloud" server count, and the recorded path is compared without trailing
     * slashes, so path must be given without one.
     */
    fun calls(method: String, path: String): List<RecordedCall> =
        cloud.requests.filter { it.server == "cloud" && it.method == method && it.path.trimEnd('/') == path }

    fun type(root: View, textInputLayoutId: Int, text: String) {
        // The layout must contain an EditText, or the !! throws.
        root.findViewById<TextInputLayout>(textInputLayoutId).editText!!.setText(text)
    }

    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
    }

    fun textOf(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    /** The merged semantics nodes of the Compose views under [root] (what a screen reader sees). */
    fun composeNodes(root: View): List<SemanticsNode> {
        val nodes = ArrayList<SemanticsNode>()
        // Collects nodes pre-order: each node, then its children depth-first.
        fun collect(node: SemanticsNode) { nodes += node; node.children.forEach(::collect) }
        fun visit(view: View) {
            // Each Compose root found adds its whole semantics tree, and the View walk still
            // continues into every child.
            if (view is ViewRootForTest) collect(view.semanticsOwner.rootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(root)
        return nodes
    }

    /** The Compose node under [root] that shows [text], or null. */
    fun composeNode(root: View, text: String): SemanticsNode? = composeNodes(root).firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
    }

    /** Taps the Compose node under [root] that shows [text], as a click on it does. */
    fun composeClick(root: View, text: String) {
        val node = composeNode(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Invokes the node's click action directly. Without an OnClick action the lookup throws,
        // and a null action fails the !!.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}

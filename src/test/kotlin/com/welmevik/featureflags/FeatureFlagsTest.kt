package com.welmevik.featureflags

import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import androidx.test.core.app.ApplicationProvider
import com.welmevik.authorization.AuthTestSupport
import com.welmevik.authorization.AuthTestSupport.currentFragment
import com.welmevik.authorization.AuthTestSupport.waitUntil
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.authorization.signin.SignInFragment
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.model.EnvironmentType
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.RedesignMainActivity
import com.welmevik.pro.representation.systems.SystemsTestSupport
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findText
import com.welmevik.pro.shell.turn
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData.LocalFeature.LocalFeatureConfiguration.SystemFlow
import featureflags.props.local.LocalFeatureName
import featureflags.props.local.getFeatureName
import featureflags.view.FeatureFlagsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Taps [view] [times] times, as a finger does (the multi-tap detectors count the lifts). */
fun tapRepeatedly(view: View, times: Int = 10) = repeat(times) {
    view.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, 0f, 0))
}

/** Turns the picker under the row [title] of [root] to [value], as the user does. */
fun pick(root: View, title: String, value: String) {
    clickRow(root, title)
    var row: View = findText(root, title)!!
    while (row.findViewById<NumberPicker>(R.id.picker) == null) row = row.parent as View
    val picker = row.findViewById<NumberPicker>(R.id.picker)
    turn(picker, picker.displayedValues.indexOf(value))
}

/**
 * J59: ten taps on the sign-in logo open the feature-flag menu; the environment chosen there moves
 * the network settings, and choosing Azure AD B2C sign-in hands over to the redesigned sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35])
class FeatureFlagsTest {

    @Test
    fun j59_flagsChosenInTheMenuAreApplied() {
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        AuthTestSupport.startCloud()
        AuthTestSupport.chooseRegularSignIn(app)
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        val signIn = { currentFragment(activity, R.id.welcomeFragment) }
        waitUntil("sign-in screen") { signIn() is SignInFragment }

        tapRepeatedly(signIn()!!.requireView().findViewById(R.id.logoImage))
        fun menu() = signIn()!!.parentFragmentManager.fragments.filterIsInstance<FeatureFlagsFragment>().firstOrNull()
        waitUntil("flag menu") { menu()?.view != null }
        val root = menu()!!.requireView()
        waitUntil("flags listed") { findText(root, app.getString(R.string.environment_title)) != null }

        val network = app.kodein.direct.instance<INetworkSettingsProvider>()
        pick(root, app.getString(R.string.environment_title), EnvironmentType.DEVELOPMENT.environmentName.uppercase())
        waitUntil("development environment in use") { network.environmentIndex == EnvironmentType.DEVELOPMENT.index }

        pick(root, app.getString(R.string.authentication_title), "AZUREADB2C")
        waitUntil("redesigned sign-in started") {
            shadowOf(app).nextStartedActivity?.component?.className == RedesignMainActivity::class.java.name
        }
        waitUntil("menu closed") { menu() == null }
    }

    /** A flag limited to environments shows its feature there: the dashboard's "System flow" tile. */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    fun j59_aFlagLimitedToEnvironmentsIsShownInThem() {
        val app = ApplicationProvider.getApplicationContext<ProfessionalApplication>()
        val flags = app.kodein.direct.instance<IFeatureFlagsManager>()
        val name = LocalFeatureName.SystemFlow.getFeatureName()
        // By the systems list the stored flags have loaded (a load still running puts old values back).
        val activity = SystemsTestSupport.openSystems()
        val limited = SystemFlow(environmentType = EnvironmentType.entries)
        flags.setLocalFeature(limited)
        try {
            waitUntil("flag stored") { flags.featureFlagState.value[name] == limited }
            clickRow(SystemsTestSupport.screen(activity), SystemsTestSupport.SYSTEM)
            waitUntil("system flow tile") { findText(SystemsTestSupport.screen(activity), app.getString(R.string.system_flow)) != null }
        } finally {
            // The stored flags outlive the test: the default comes back.
            flags.setLocalFeature(SystemFlow())
            waitUntil("flag restored") { flags.featureFlagState.value[name] == SystemFlow() }
        }
    }
}

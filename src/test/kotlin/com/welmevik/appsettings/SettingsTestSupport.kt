/*
 * Opens AppSettingsActivity as a user reaches it: sign in as partner 501's installer, launch the
 * main screen, then tap Settings in the menu sheet. The test then builds the activity from the
 * intent that tap started. With comeBackFirst, the main activity is cycled through the background
 * first, and the helper waits until the user record is fetched again. current and screen read the
 * fragment the settings nav host shows, which the settings tests use for every view lookup.
 */
package com.welmevik.appsettings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.welmevik.appsettings.view.AppSettingsActivity
import com.welmevik.authorization.AuthTestSupport
import com.welmevik.notifications.MiscTestSupport
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.tapInList
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The settings tests start as a user would: the installer of service partner 501 signs in, the app
 * opens on the systems list, the menu sheet's "Settings" row starts AppSettingsActivity.
 */
object SettingsTestSupport {

    private val app get() = ApplicationProvider.getApplicationContext<ProfessionalApplication>()

    /**
     * With [comeBackFirst] the user leaves the app and comes back before opening the settings
     * (MainActivity refreshes the user record on every later resume).
     */
    fun openSettings(comeBackFirst: Boolean = false): AppSettingsActivity {
        // Read only for its effect before signing in; the value is unused.
        ShellTestSupport.cloud
        ShellTestSupport.signIn(501)
        val main = ShellTestSupport.launchMain()
        if (comeBackFirst) {
            ShellTestSupport.waitUntil("systems list") { ShellTestSupport.currentFragment(main) is SystemsFragment }
            // Counts the user-record fetches before the cycle. The wait below needs the count to
            // grow, which proves a fetch happened after the resume.
            val refreshes = AuthTestSupport.calls("GET", "/v2/users/me").size
            // Runs the lifecycle a user causes by leaving the app and returning: pause, stop,
            // restart, start, resume.
            ShellTestSupport.mainController.pause().stop().restart().start().resume()
            ShellTestSupport.waitUntil("user refreshed") { AuthTestSupport.calls("GET", "/v2/users/me").size > refreshes }
        }
        MiscTestSupport.openFromMenu(main, main.getString(R.string.settings))
        val shadowApp = shadowOf(app)
        var intent = shadowApp.nextStartedActivity
        // Drains the started-activity queue, dropping other intents until AppSettingsActivity
        // appears. If the queue empties first, intent is null.
        while (intent != null && intent.component?.className != AppSettingsActivity::class.java.name) {
            intent = shadowApp.nextStartedActivity
        }
        checkNotNull(intent) { "the Settings row started no AppSettingsActivity" }
        // Robolectric does not launch started activities by itself, so the activity is built from
        // the captured intent.
        return Robolectric.buildActivity(AppSettingsActivity::class.java, intent).setup().get()
    }

    fun current(activity: AppSettingsActivity): Fragment? =
        AuthTestSupport.currentFragment(activity, R.id.navHostSettingFragment)

    /**
     * There must be a current fragment with its view created, or this throws.
     */
    fun screen(activity: AppSettingsActivity): View = current(activity)!!.requireView()

    /** Settings → Account. */
    fun openAccount(activity: AppSettingsActivity) {
        tapInList(activity, activity.getString(R.string.app_settings_account))
    }
}

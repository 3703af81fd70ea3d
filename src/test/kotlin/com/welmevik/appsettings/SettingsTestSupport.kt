package com.welmevik.appsettings

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welmevik.appsettings.view.AppSettingsActivity
import com.welmevik.authorization.AuthTestSupport
import com.welmevik.menu.view.MenuFragment
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.splash.SplashActivity
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findText
import com.welmevik.pro.shell.recyclerViews
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
        ShellTestSupport.cloud
        ShellTestSupport.signIn(501)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val main = controller.get()
        ShellTestSupport.waitUntil("systems list") { ShellTestSupport.currentFragment(main) is SystemsFragment }
        if (comeBackFirst) {
            val refreshes = AuthTestSupport.calls("GET", "/v2/users/me").size
            controller.pause().stop().restart().start().resume()
            ShellTestSupport.waitUntil("user refreshed") { AuthTestSupport.calls("GET", "/v2/users/me").size > refreshes }
        }
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_menu
        ShellTestSupport.waitUntil("menu sheet") { main.supportFragmentManager.fragments.any { it is MenuFragment && it.view != null } }
        val menu = main.supportFragmentManager.fragments.first { it is MenuFragment }
        val settings = main.getString(R.string.settings)
        // The row is near the end of the sheet's list: scroll down until it is laid out.
        ShellTestSupport.waitUntil("Settings row") {
            findText(menu.requireView(), settings) != null || false.also { recyclerViews(menu.requireView()).firstOrNull()?.scrollBy(0, 400) }
        }
        clickRow(menu.requireView(), settings)
        val shadowApp = shadowOf(app)
        var intent = shadowApp.nextStartedActivity
        while (intent != null && intent.component?.className != AppSettingsActivity::class.java.name) {
            intent = shadowApp.nextStartedActivity
        }
        checkNotNull(intent) { "the Settings row started no AppSettingsActivity" }
        return Robolectric.buildActivity(AppSettingsActivity::class.java, intent).setup().get()
    }

    fun current(activity: AppSettingsActivity): Fragment? =
        AuthTestSupport.currentFragment(activity, R.id.navHostSettingFragment)

    fun screen(activity: AppSettingsActivity): View = current(activity)!!.requireView()

    /** Waits for the row showing [text] on the current settings screen and taps it. */
    fun tap(activity: AppSettingsActivity, text: String) {
        // Rows below the screen are laid out only once scrolled to.
        ShellTestSupport.waitUntil("\"$text\" shown") {
            current(activity)?.view?.let { findText(it, text) != null || false.also { _ -> recyclerViews(it).firstOrNull()?.scrollBy(0, 300) } } == true
        }
        clickRow(screen(activity), text)
    }

    /** Settings → Account. */
    fun openAccount(activity: AppSettingsActivity) {
        tap(activity, activity.getString(R.string.app_settings_account))
    }
}

/*
 * Shared steps for the systems tests: open the systems list as a signed-in partner, open a
 * system's dashboard from it, tap a row by its text and let pending work run. Each step ends by
 * waiting for the fragment or text it expects, so the next step can act on the current screen
 * through screen().
 */
package com.welmevik.pro.representation.systems

import android.view.View
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragment
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findText

/**
 * The systems tests start as a user would: the installer of service partner 501 (cloud stand-in seed)
 * signs in (token and service partner stored), MainActivity starts and shows the systems list; a system is opened by
 * tapping its row.
 */
object SystemsTestSupport {

    const val SYSTEM = "Villa Solberg"

    /**
     * Throws if no fragment is current or its view is gone. Callers call it again after each wait
     * instead of keeping the view, because navigation replaces it.
     */
    fun screen(activity: MainActivity): View = ShellTestSupport.currentFragment(activity)!!.requireView()

    /**
     * Gives service partner 501 a subscription (the stand-in's seed is unpaid, and the systems show
     * only for a paying partner), signs in, starts the app and waits until the systems list shows [SYSTEM].
     */
    fun openSystems(): MainActivity {
        ShellTestSupport.cloud.giveSubscription(501)
        ShellTestSupport.signIn(501)
        // Starts MainActivity without going through the splash screen.
        val activity = ShellTestSupport.launchMain(viaSplash = false)
        ShellTestSupport.waitUntil("systems screen") { ShellTestSupport.currentFragment(activity) is SystemsFragment }
        ShellTestSupport.waitUntil("$SYSTEM listed") { findText(screen(activity), SYSTEM) != null }
        return activity
    }

    /** Opens [SYSTEM]'s dashboard from the systems list and waits for its tiles. */
    fun openSystemDetails(): MainActivity {
        val activity = openSystems()
        clickRow(screen(activity), SYSTEM)
        ShellTestSupport.waitUntil("system details") { ShellTestSupport.currentFragment(activity) is SystemDetailsFragment }
        return activity
    }

    /** Lets answers already on their way arrive: runs the main looper for [ms] of real time. */
    fun settle(ms: Long = 500) {
        val until = System.currentTimeMillis() + ms
        // The condition becomes true only once ms have passed. The limit adds 5 s on top so the
        // wait does not give up first, e.g. a 500 ms settle waits with a 5500 ms limit.
        ShellTestSupport.waitUntil("settled", ms + 5_000) { System.currentTimeMillis() >= until }
    }

    /** Waits for the tile or row showing [text] on the current screen and taps it. */
    fun tap(activity: MainActivity, text: String) {
        // Waiting first means the row, often filled by a cloud answer, exists when clickRow looks
        // for it.
        ShellTestSupport.waitUntil("\"$text\" shown") { findText(screen(activity), text) != null }
        clickRow(screen(activity), text)
    }
}

/*
 * Checks that the Help screen filters its questions by the signed-in partner's brand. After
 * signing in and opening Help from the menu, the test waits for a question of the app's own brand.
 * It then asserts that a seeded question of another brand is absent.
 */
package com.welmevik.faq

import com.welmevik.faq.view.ApplicationHelpFragment
import com.welmevik.notifications.MiscTestSupport.openFromMenu
import com.welmevik.pro.ProfessionalApplication
import com.welmevik.pro.R
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.ShellTestSupport.currentFragment
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.findInLists
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J57: menu → Help lists the questions of the service partner's brand only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfessionalApplication::class, sdk = [35], qualifiers = "w400dp-h1600dp")
class FaqTest {

    @Test
    fun j57_helpListsOnlyTheBrandsQuestions() {
        ShellTestSupport.signIn(501)
        val activity = ShellTestSupport.launchMain()
        openFromMenu(activity, activity.getString(R.string.help_title))
        waitUntil("help screen") { currentFragment(activity) is ApplicationHelpFragment }
        fun screen() = currentFragment(activity)!!.requireView()
        waitUntil("the WelmeVik question shown") { findInLists(screen(), "How do I add a system?") != null }
        // The seed also holds a question of NIBE, another brand.
        assertNull(findInLists(screen(), "How do I reset a NIBE heat pump?"))
    }
}

/*
 * Shared helper that takes MainActivity to an entry of its menu sheet. It waits for the systems
 * list, selects the bottom navigation's menu item, waits until the sheet dialog shows the entry
 * and clicks that row.
 */
package com.welmevik.notifications

import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.systems.view.fragment.SystemsFragment
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findInLists

/** Small helpers of the notifications / firmware tests (screens of MainActivity). */
object MiscTestSupport {

    /** Waits for the systems list, opens the menu sheet from the bottom navigation and taps its row titled [title]. */
    fun openFromMenu(activity: MainActivity, title: String) {
        // The bottom navigation is used only once the start screen is showing.
        ShellTestSupport.waitUntil("systems list") { ShellTestSupport.currentFragment(activity) is SystemsFragment }
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.welmevik.pro.R.id.bottomNavigationView)
            .selectedItemId = com.welmevik.pro.R.id.navigation_menu
        // Finds the sheet again on every call, because it may not exist or have a view yet. It is
        // the first DialogFragment with a view.
        fun sheet() = activity.supportFragmentManager.fragments.firstOrNull { it is androidx.fragment.app.DialogFragment && it.view != null }
        ShellTestSupport.waitUntil("\"$title\" in the menu") { sheet()?.view?.let { findInLists(it, title) } != null }
        // The wait above has already seen the sheet with the entry, so sheet() is not null here.
        clickRow(sheet()!!.requireView(), title)
    }
}

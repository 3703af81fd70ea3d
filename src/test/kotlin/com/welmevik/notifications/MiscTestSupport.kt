package com.welmevik.notifications

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.systems.SystemsTestSupport
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findInLists
import com.welmevik.pro.shell.recyclerViews

/** Small helpers of the notifications / firmware tests (screens of MainActivity). */
object MiscTestSupport {

    /** The first TextView under [root] whose text starts with [prefix]. */
    fun findTextStarting(root: View, prefix: String): TextView? {
        if (root is TextView && root.text?.toString()?.startsWith(prefix) == true) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findTextStarting(root.getChildAt(i), prefix)?.let { return it }
        return null
    }

    /**
     * Waits for the row whose text starts with [prefix] on the current screen, scrolling the
     * screen's lists down as the user would when it is below the visible part, and taps it.
     */
    fun tapScrolling(activity: MainActivity, prefix: String) {
        var found: TextView? = null
        try { ShellTestSupport.waitUntil("\"$prefix\" shown") {
            val screen = SystemsTestSupport.screen(activity)
            found = findTextStarting(screen, prefix)
            found != null || false.also { recyclerViews(screen).filter { it.isShown }.forEach { it.scrollBy(0, 200) } }
        } } catch (e: AssertionError) { throw AssertionError(e.message + " TEXTS: " + texts(SystemsTestSupport.screen(activity))) }
        clickRow(SystemsTestSupport.screen(activity), found!!.text.toString())
    }

    /** Opens the menu sheet from the bottom navigation and taps its row titled [title]. */
    fun openFromMenu(activity: MainActivity, title: String) {
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.welmevik.pro.R.id.bottomNavigationView)
            .selectedItemId = com.welmevik.pro.R.id.navigation_menu
        fun sheet() = activity.supportFragmentManager.fragments.firstOrNull { it is androidx.fragment.app.DialogFragment && it.view != null }
        ShellTestSupport.waitUntil("\"$title\" in the menu") { sheet()?.view?.let { findInLists(it, title) } != null }
        clickRow(sheet()!!.requireView(), title)
    }

    private fun texts(root: View): String = when (root) {
        is TextView -> root.text.toString() + "|"
        is ViewGroup -> (0 until root.childCount).joinToString("") { texts(root.getChildAt(it)) }
        else -> ""
    }
}

package com.welmevik.notifications

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.systems.SystemsTestSupport
import com.welmevik.pro.shell.ShellTestSupport
import com.welmevik.pro.shell.clickRow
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

    private fun texts(root: View): String = when (root) {
        is TextView -> root.text.toString() + "|"
        is ViewGroup -> (0 until root.childCount).joinToString("") { texts(root.getChildAt(it)) }
        else -> ""
    }
}

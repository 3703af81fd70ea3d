package com.welmevik.devicemenusystem

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.systems.SystemsTestSupport.screen
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findText

/**
 * Taps the row showing [text] in the first list of the current screen, scrolling the list as the
 * user does until the row is laid out (only the rows on screen exist as views).
 */
fun tapInList(activity: MainActivity, text: String) {
    showInList(activity, text)
    clickRow(screen(activity), text)
}

/** Scrolls the first list of the current screen until a row showing [text] is laid out. */
fun showInList(activity: MainActivity, text: String) {
    var position = 0
    waitUntil("\"$text\" shown") {
        if (findText(screen(activity), text) != null) return@waitUntil true
        val list = firstList(screen(activity)) ?: return@waitUntil false
        val count = list.adapter?.itemCount ?: 0
        if (count > 0) list.scrollToPosition(position++ % count)
        false
    }
}

private fun firstList(view: View): RecyclerView? {
    if (view is RecyclerView) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) firstList(view.getChildAt(i))?.let { return it }
    return null
}

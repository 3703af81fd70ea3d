package com.welmevik.devicemenusystem

import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.systems.SystemsTestSupport.screen
import com.welmevik.pro.shell.ShellTestSupport.waitUntil
import com.welmevik.pro.shell.clickRow
import com.welmevik.pro.shell.findText
import com.welmevik.pro.shell.recyclerViews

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
        val list = recyclerViews(screen(activity)).firstOrNull() ?: return@waitUntil false
        val count = list.adapter?.itemCount ?: 0
        if (count > 0) list.scrollToPosition(position++ % count)
        false
    }
}

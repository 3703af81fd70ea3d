/*
 * Orders strings without regard to case, lowercasing both in the root locale and running
 * normalizeString before natural comparison; bind uses it to sort language names.
 */
package com.welmevik.appsettings.view.viewholder

import com.welmevik.core.utils.formatting.normalizeString

import java.util.Locale

class SettingViewHolderBindComparator<T> : Comparator<T> {
    companion object {
        private val ROOT = Locale.ROOT
    }

    override fun compare(t1: T, t2: T): Int {
        return ((t1 as String).lowercase(ROOT)
            .normalizeString() compareTo (t2 as String).lowercase(
            ROOT
        ).normalizeString())
    }

}

/*
 * Lists the three theme modes with fixed numeric ids and turns them into a map from localized
 * label to id for display. The map keeps insertion order, so entries come out as automatic, dark,
 * light.
 */
package com.welmevik.core.utils.ui.theme

import android.content.Context
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import com.welmevik.pro.R

enum class ThemeModes(val value: String, val themeModesId: Int) {
    AUTOMATIC("Automatic", 0),
    DARK("Dark", 1),
    LIGHT("Light", 2);

    companion object {
        /**
         * Needs a non-null context, since the first lookup asserts it with !!. If two translated
         * labels are equal, the later id overwrites the earlier entry.
         */
        fun getThemeModes(context: Context?): LinkedHashMap<String, Int> {
            val modes = linkedMapOf<String, Int>()
            modes[getStringFromSelectedLocale(
                R.string.app_settings_theme_automatic,
                context!!
            )] = AUTOMATIC.themeModesId
            modes[getStringFromSelectedLocale(
                R.string.app_settings_theme_dark,
                context
            )] = DARK.themeModesId
            modes[getStringFromSelectedLocale(
                R.string.app_settings_theme_light,
                context
            )] = LIGHT.themeModesId

            return modes
        }
    }
}

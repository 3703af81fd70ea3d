/*
 * Three theme modes, each pairing a fixed English value with a numeric id, plus a helper that
 * labels them in the selected locale.
 */
package com.welmevik.core.utils

import android.content.Context
import com.welmevik.core.utils.ui.getStringFromSelectedLocale

enum class ThemeModes(val value: String, val themeModesId: Int) {
    AUTOMATIC("Automatic", 0),
    DARK("Dark", 1),
    LIGHT("Light", 2);

    companion object {
        /**
         * Builds an insertion-ordered map from each mode's localized label to its id, so entries
         * come out automatic, dark, light with ids 0, 1, 2; if two labels translated the same, the
         * later put would overwrite the earlier id.
         */
        fun getThemeModes(context: Context): LinkedHashMap<String, Int> {
            return LinkedHashMap<String, Int>().apply {
                put(
                    context.getStringFromSelectedLocale(R.string.app_settings_theme_automatic
                    ), AUTOMATIC.themeModesId
                )
                put(
                    context.getStringFromSelectedLocale(R.string.app_settings_theme_dark),
                    DARK.themeModesId
                )
                put(
                    context.getStringFromSelectedLocale(R.string.app_settings_theme_light
                    ), LIGHT.themeModesId
                )
            }
        }
    }
}

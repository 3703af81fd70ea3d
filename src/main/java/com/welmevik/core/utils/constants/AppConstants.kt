package com.welmevik.core.utils.constants

import com.welmevik.core.utils.manager.apptheme.AppThemes

/**
 * Constants shared across features.
 */
object AppConstants {
    /**
     * Theme ids of the NIBE-branded systems, for which the appearance settings show the theme
     * section (the same brands the Pro app checks through the service partner brand).
     */
    val NIBEME_SYSTEM_IDS: List<Int> = listOf(AppThemes.NIBE.themeId, AppThemes.NIBEF.themeId)
}

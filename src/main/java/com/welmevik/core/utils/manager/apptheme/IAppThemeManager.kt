/*
 * Looks up AppThemes entries or theme reference ints from brand names or ids.
 */
package com.welmevik.core.utils.manager.apptheme

interface IAppThemeManager {
    fun getThemeByName(smartHomeBrandId: String): AppThemes?
    fun fetchThemeReference(smartHomeBrandId: Int): Int
    fun getThemeById(brandId: Int): AppThemes?
}

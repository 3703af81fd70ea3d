package com.welmevik.pro.utils.manager

import android.content.Context
import android.content.pm.PackageManager

import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.apptheme.IAppThemeManager
import com.welmevik.pro.R

class AppThemeManager(private val context: Context) : IAppThemeManager {

    /**
     * This function fetches the theme reference for particular theme id
     */
    override fun fetchThemeReference(themeId: Int): Int {
        // Each known theme id maps to one style. An id missing here silently falls back to the
        // manifest theme.
        return when (themeId) {
            AppThemes.NIBE.themeId -> R.style.NibeDefault
            AppThemes.ENERTECH.themeId -> R.style.Enertech
            AppThemes.WELMEVIK.themeId -> R.style.welmeVik
            AppThemes.CLIMATEMASTER.themeId -> R.style.ClimateMaster
            AppThemes.NIBE_UNIVERSAL.themeId -> R.style.Nibe
            AppThemes.CTC.themeId -> R.style.CTC
            AppThemes.CONTURA.themeId -> R.style.Contura
            AppThemes.HOIAX.themeId -> R.style.Hoiax
            AppThemes.CTA.themeId -> R.style.CTA
            AppThemes.AIT.themeId -> R.style.AlpaInnotec
            AppThemes.METROTHERM.themeId -> R.style.Metrotherm
            AppThemes.NOVELAN.themeId -> R.style.Novelan
            AppThemes.NIBEF.themeId -> R.style.NibeF
            AppThemes.CETETHERM.themeId -> R.style.Cetetherm
            AppThemes.JAMA.themeId -> R.style.Jama
            AppThemes.JASPI.themeId -> R.style.Jaspi
            AppThemes.NIBE_AIRSITE.themeId -> R.style.NibeAirSite
            AppThemes.BIAWAR.themeId -> R.style.Biawar
            AppThemes.MHI.themeId -> R.style.MHI
            AppThemes.DZD.themeId -> R.style.DZD
            AppThemes.IEC.themeId -> R.style.IEC
            AppThemes.TEMPEFF.themeId -> R.style.TEMPEFF
            AppThemes.DANDELION.themeId -> R.style.DANDELION
            AppThemes.TIKI.themeId -> R.style.TIKI
            AppThemes.ROTH.themeId -> R.style.ROTH
            else -> {
                // Unknown ids use the application theme declared in the manifest. If the package
                // lookup fails, 0 is returned, which is not a valid style.
                try {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    ).applicationInfo.theme
                } catch (e: PackageManager.NameNotFoundException) {
                    0
                }
            }
        }
    }

    override fun getThemeById(themeId: Int): AppThemes {
        // Unknown ids, including -1 for no current theme, resolve to WELMEVIK rather than failing.
        return AppThemes.values().firstOrNull { it.themeId == themeId } ?: AppThemes.WELMEVIK
    }

    override fun getThemeByName(themeName: String): AppThemes {
        // Matching ignores case, so "nibe" and "NIBE" both resolve to NIBE. Names that do not
        // match give WELMEVIK.
        return AppThemes.values().firstOrNull { it.name.equals(themeName, true) }
            ?: AppThemes.WELMEVIK

    }

    companion object {
        /**
         * The firmware type id of a device manufacturer: the theme name of the brand it matches
         * (firmware files carry it in their names), or null for an unknown manufacturer.
         */
        fun getFirmwareTypeId(manufacturer: String): String? =
            AppThemes.values().firstOrNull {
                it.name.equals(manufacturer, true) || it.themeName.equals(manufacturer, true)
            }?.themeName
    }
}

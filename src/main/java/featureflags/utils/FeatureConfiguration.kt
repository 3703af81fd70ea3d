/*
 * Maps each Feature to the themes that show it and to an optional environment list; every entry
 * leaves environments null, so the themes alone decide.
 */
package featureflags.utils

import com.welmevik.core.utils.manager.appthememanager.AppThemes
import com.welmevik.network.model.EnvironmentType

enum class FeatureConfiguration(
    val feature: Feature,
    val environmentType: List<EnvironmentType>? = null,
    val themes: List<AppThemes>
) {
    MANUFACTURER_INFO(Feature.MANUFACTURER_INFO, themes = arrayListOf(AppThemes.CLIMATEMASTER)),
    SYSTEM_FLOW(Feature.SYSTEM_FLOW, themes = arrayListOf(AppThemes.CLIMATEMASTER)),
    PREMIUM(Feature.PREMIUM, themes = arrayListOf(AppThemes.CONTURA))
}

/*
 * Decides whether a feature is shown by finding its FeatureConfiguration entry and checking the
 * current environment or theme against it.
 */
package featureflags.utils.manager

import com.welmevik.core.utils.manager.appthememanager.AppThemes
import com.welmevik.network.model.EnvironmentType
import featureflags.utils.Feature
import featureflags.utils.FeatureConfiguration

class FeatureFlagsManager: IFeatureFlagsManager {

    override fun isFeatureVisible(
        feature: Feature,
        currentEnvironment : EnvironmentType?,
        currentTheme : AppThemes?
    ): Boolean {

        // Takes the first entry for the feature, and no match gives false; for example, PREMIUM
        // with CONTURA gives true and PREMIUM with CLIMATEMASTER gives false.
        val featureConfiguration =
            FeatureConfiguration.values().firstOrNull { it.feature == feature }

        // An environment restriction, when present, decides alone; otherwise the theme list does.
        return featureConfiguration?.environmentType?.contains(currentEnvironment)
                ?: featureConfiguration?.themes?.contains(currentTheme) ?: false
    }

}

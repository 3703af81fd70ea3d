/*
 * Contract for checking feature visibility from the current environment and theme, either of which
 * may be null.
 */
package featureflags.utils.manager

import com.welmevik.core.utils.manager.appthememanager.AppThemes
import com.welmevik.network.model.EnvironmentType
import featureflags.utils.Feature

interface IFeatureFlagsManager {

    fun isFeatureVisible(feature: Feature, currentEnvironment : EnvironmentType?, currentTheme : AppThemes?): Boolean

}

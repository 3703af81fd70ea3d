package featureflags.props

import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.network.model.EnvironmentType

/**
 * When environmentType is set, whether it holds the current environment alone decides visibility;
 * a null themes list means hidden.
 */
fun FeatureData.LocalFeature.LocalFeatureConfiguration.isFeatureVisible(themes: AppThemes?, environment: EnvironmentType?): Boolean {
    val environments = environmentType
    return if (environments != null) {
        (environments as List<EnvironmentType?>).contains(environment)
    } else {
        this.themes?.contains(themes) ?: false
    }
}

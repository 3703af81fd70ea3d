package featureflags.props

import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.network.model.EnvironmentType

/**
 * When environmentType is set it alone decides visibility; a null themes list means hidden.
 */
fun FeatureData.LocalFeature.LocalFeatureConfiguration.isFeatureVisible(themes: AppThemes?): Boolean {
    val environments = environmentType
    return if (environments != null) {
        (environments as List<EnvironmentType?>).contains(null)
    } else {
        this.themes?.contains(themes) ?: false
    }
}

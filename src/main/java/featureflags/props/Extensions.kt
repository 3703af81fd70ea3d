package featureflags.props

import com.welmevik.core.utils.manager.apptheme.AppThemes

/**
 * When environmentType is set it alone decides visibility; a null themes list means hidden.
 */
fun FeatureData.LocalFeature.LocalFeatureConfiguration.isFeatureVisible(themes: AppThemes): Boolean {
    return if (environmentType != null) {
        environmentType.contains(null)
    } else {
        this.themes?.contains(themes) ?: false
    }
}

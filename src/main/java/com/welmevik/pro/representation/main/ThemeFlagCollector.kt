/*
 * Applies the theme feature flag to MainActivity. For each emitted flag map, it reads the local
 * theme entry. When the selected theme differs from the activity's already-known theme, it records
 * the user's preference, stores the theme and recreates the activity.
 */
package com.welmevik.pro.representation.main

import com.welmevik.core.utils.manager.apptheme.AppThemes

import featureflags.props.FeatureData
import featureflags.props.FeatureName
import featureflags.props.local.LocalFeatureName
import featureflags.props.local.getFeatureName

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets the current theme from Local feature flags manager.
 *
 */
class ThemeFlagCollector(private val activity: MainActivity) : FlowCollector<Map<FeatureName, FeatureData>> {
    override suspend fun emit(value: Map<FeatureName, FeatureData>) {
        // A missing entry gives null; an entry of another FeatureData type makes the cast throw.
        val localFeature =
            value[LocalFeatureName.ThemeProps.getFeatureName()] as FeatureData.LocalFeature.Theme?

        localFeature?.let { themeFeature ->
            if (activity.currentTheme != -1 && activity.currentTheme != themeFeature.selectedValue) {
                activity.currentTheme = themeFeature.selectedValue

                val currentTheme = themeFeature.selectedValue
                activity.mGroupManager.setIsUserPreferredTheme(true)
                if (currentTheme == AppThemes.AUTOMATIC.themeId) {
                    // For the automatic theme, this clears the preference flag set just above and
                    // saves no theme id.
                    activity.mGroupManager.setIsUserPreferredTheme(false)
                } else {
                    activity.mGroupManager.saveCurrentTheme(currentTheme)
                }
                activity.recreate()
            }
            // currentTheme is synced on every emission, so the first emission (currentTheme -1)
            // only records the value and does not recreate.
            activity.currentTheme = localFeature.selectedValue
        }
    }
}

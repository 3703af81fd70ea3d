package com.welmevik.core.utils.services.appversion.props

/**
 * Every field defaults to null, so an empty model is valid and readers must handle missing bounds.
 */
data class AppVersionModel(
    val platform: String? = null,
    val name: String? = null,
    val minVersion: AppVersion? = null,
    val maxVersion: AppVersion? = null,
    val appId: String? = null,
    val context: AppVersionContext = AppVersionContext()
)

/**
 * The minimum version the server sets for each platform of an app entry.
 */
data class AppVersionContext(
    val android: String = ""
)

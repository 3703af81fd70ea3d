package com.welmevik.core.utils.services.appversion.props

/**
 * Every field defaults to null, so an empty model is valid and readers must handle missing bounds.
 */
data class AppVersionModel(
    val platform: String? = null,
    val name: String? = null,
    val minVersion: AppVersion? = null,
    val maxVersion: AppVersion? = null
)

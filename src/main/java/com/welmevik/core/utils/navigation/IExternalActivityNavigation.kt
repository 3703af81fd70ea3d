package com.welmevik.core.utils.navigation

/**
 * Marker type with no members; UnAuthorizedRouter takes one but never calls it.
 */
interface IExternalActivityNavigation

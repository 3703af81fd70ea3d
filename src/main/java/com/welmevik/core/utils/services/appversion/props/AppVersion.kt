/*
 * Holds one app version entry: its index, an optional value and a type.
 */
package com.welmevik.core.utils.services.appversion.props

import com.welmevik.core.utils.services.appversion.AppVersionType

data class AppVersion(val index: Int, val versionValue: String?, val versionType: AppVersionType)

/*
 * Tags each getAppVersionProps option: empty, fixed past, fixed future, stored server version.
 */
package com.welmevik.core.utils.services.appversion

enum class AppVersionType {
    NONE,
    PAST,
    FUTURE,
    CURRENT,
}

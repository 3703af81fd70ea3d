/*
 * Lists the permission scopes; Gson matches JSON strings to these constant names as written.
 */
package com.welmevik.network.model.common

enum class PermissionScope {
    READSYSTEM,
    WRITESYSTEM
}

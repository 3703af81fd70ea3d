/*
 * Maps the production log switch to integers: DISABLED 0, ENABLED 1.
 */
package com.welmevik.core.utils.manager.user

enum class ProductionLogsState(val value: Int) {
    DISABLED(0),
    ENABLED(1)
}

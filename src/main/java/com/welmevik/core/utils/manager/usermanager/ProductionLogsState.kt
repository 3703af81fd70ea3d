package com.welmevik.core.utils.manager.usermanager

/**
 * Configuration status of the production logs
 */
enum class ProductionLogsState(val value: Int) {
    /**
     * The Int value is what gets stored and compared, so existing numbers must not change.
     */
    DISABLED(0),
    ENABLED(1)
}

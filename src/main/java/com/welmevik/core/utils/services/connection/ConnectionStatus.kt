package com.welmevik.core.utils.services.connection

/**
 * Possible states of a connection.
 */
enum class ConnectionStatus(val value: String) {
    /**
     * Each value carries a readable label; UNDEFINED covers the time before any status is known.
     */
    UNDEFINED("Undefined"),
    CONNECTED("Connected"),
    DISCONNECTED("Disconnected"),
}

/*
 * Outcome of a configuration update: Loading, Error, or Success carrying the cellular flag.
 * Success defines value equality on that flag alone, so two Success(true) instances compare equal
 * and share a hash.
 */
package com.welmevik.devicediscovery.wificonfiguration.repository

sealed class WiFiConfigurationRepositoryState {
    object Loading : WiFiConfigurationRepositoryState()
    class Success(val isCellularEnabled: Boolean) : WiFiConfigurationRepositoryState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false
            return isCellularEnabled == other.isCellularEnabled
        }

        override fun hashCode(): Int = isCellularEnabled.hashCode()

        override fun toString(): String = "Success(isCellularEnabled=$isCellularEnabled)"
    }
    object Error : WiFiConfigurationRepositoryState()
}

/*
 * Loading states posted around each Wi-Fi network fetch.
 */
package com.welmevik.devicediscovery.wifiselection.repository

enum class WifiNetworkRepositoryState {
    LOADING,
    LOADING_FINISH
}

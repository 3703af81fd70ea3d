/*
 * Callback for a pull-to-refresh gesture, told whether to observe loading.
 */
package com.welmevik.core.utils

interface RefreshCallback {
    fun onPullToRefresh(observeLoading: Boolean)
}

package com.welmevik.pro.representation.main

/**
 * start collection feature flags manager state.
 *
 */
suspend fun MainActivity.collectFeatureFlags() {
    // Suspends for as long as the flag state is collected, so it should be launched in its own
    // coroutine.
    featureFlagsManager.featureFlagState.collect(ThemeFlagCollector(this))
}

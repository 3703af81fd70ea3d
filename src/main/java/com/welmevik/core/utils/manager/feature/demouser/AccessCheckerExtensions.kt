/*
 * Narrows the checker's two-callback call to the allowed case by passing an empty denied callback,
 * for callers that have no denial handling.
 */
package com.welmevik.core.utils.manager.feature.demouser

import com.welmevik.core.utils.manager.feature.IFeatureAccess

/**
 * Runs onAllowed only when the checker grants the access type for the feature; a denied check
 * does nothing.
 */
fun checkFeaturePermission(
    accessChecker: IAccessChecker,
    feature: IFeatureAccess,
    accessType: FeatureAccessType,
    onAllowed: () -> Unit
) {
    accessChecker.checkFeaturePermission(feature, accessType, onAllowed) {}
}

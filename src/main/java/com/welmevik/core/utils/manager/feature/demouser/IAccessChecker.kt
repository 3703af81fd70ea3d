package com.welmevik.core.utils.manager.feature.demouser

import com.welmevik.core.utils.manager.feature.IFeatureAccess

interface IAccessChecker {
    /**
     * Runs onAllowed when the feature grants the access type; otherwise onDenied, or the
     * implementation's own feature-blocked handling when onDenied is null.
     */
    fun checkFeaturePermission(
        featureAccess: IFeatureAccess,
        accessType: FeatureAccessType,
        onAllowed: () -> Unit,
        onDenied: (() -> Unit)? = null
    )
}

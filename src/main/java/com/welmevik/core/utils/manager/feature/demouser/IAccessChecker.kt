package com.welmevik.core.utils.manager.feature.demouser

import com.welmevik.core.utils.manager.feature.IFeatureAccess

interface IAccessChecker {
    /**
     * Exactly one of onAllowed or onDenied is expected to run for the given feature and access
     * type.
     */
    fun checkFeaturePermission(
        featureAccess: IFeatureAccess,
        accessType: FeatureAccessType,
        onAllowed: () -> Unit,
        onDenied: () -> Unit
    )
}

/*
 * Contract for checking one access level on a feature, answering through a has-access or no-access
 * callback.
 */
package com.welmevik.core.utils.demouser

import com.welmevik.core.utils.IFeatureAccess

interface IAccessChecker {
    fun checkFeaturePermission(
        featureToAccess: IFeatureAccess,
        featurePermission: FeatureAccessType,
        hasAccessCallback: () -> Unit,
        noAccessCallback: () -> Unit
    )
}

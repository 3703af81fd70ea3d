/*
 * Lists device features as IFeatureAccess values. Each holds a mutable FeatureAccessType list that
 * starts empty and is shared app-wide, since enum entries are singletons.
 */
package com.welmevik.core.utils.manager.feature

import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType

enum class DeviceFeatureAccess(var accessType: ArrayList<FeatureAccessType>) : IFeatureAccess {
    AID_MODE(arrayListOf()),
    RESET_ALARM(arrayListOf()),
    MENU_SYSTEM(arrayListOf()),
    SCHEDULING(arrayListOf()),
    ZONES(arrayListOf()),
    BOOST(arrayListOf())
}

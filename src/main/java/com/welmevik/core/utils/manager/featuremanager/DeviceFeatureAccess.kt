/*
 * Device features whose access lists start empty and are replaced at runtime; FeatureManager sets
 * the first three, the rest stay empty here.
 */
package com.welmevik.core.utils.manager.featuremanager

import com.welmevik.core.utils.IFeatureAccess
import com.welmevik.core.utils.demouser.FeatureAccessType

enum class DeviceFeatureAccess(var accessType: ArrayList<FeatureAccessType>) : IFeatureAccess {
    AID_MODE(arrayListOf()),
    RESET_ALARM(arrayListOf()),
    MENU_SYSTEM(arrayListOf()),
    SCHEDULING(arrayListOf()),
    ZONES(arrayListOf()),
    BOOST(arrayListOf())
}

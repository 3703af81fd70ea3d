/*
 * Builds a NumberPickerManager from six dependencies taken from the container: the unit converter,
 * the user, group and locale managers, and two analytics handlers. The object holds no state of
 * its own. Each invoke looks up every dependency through the binding context it is given and
 * passes them by name to the constructor.
 */
package com.welmevik.pro

import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicemenusystem.utils.converter.IMenuUnitConverter
import com.welmevik.devicemenusystem.utils.picker.number.NumberPickerManager

import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object NumberPickerManagerBinding :
    (NoArgBindingKodein<*>) -> NumberPickerManager {
    /**
     * Kotlin runs named arguments in the order they are written, so all six lookups finish before
     * the constructor runs.
     */
    override fun invoke(p1: NoArgBindingKodein<*>): NumberPickerManager =
        NumberPickerManager(
            menuUnitConverter = p1.instance<IMenuUnitConverter>(),
            userManager = p1.instance<IUserManager>(),
            groupManager = p1.instance<IGroupPrefManager>(),
            appAnalyticManager = p1.instance<IAppAnalyticsManager>(),
            localeManager = p1.instance<ILocaleManager>(),
            appCenterAnalyticsActionHandler = p1.instance<AppCenterAnalyticsActionHandler>()
        )
}

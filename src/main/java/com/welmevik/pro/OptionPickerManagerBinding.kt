/*
 * Builds an OptionPickerManager from five dependencies taken from the container. It follows the
 * number-picker binding but has no unit converter. Nothing is cached in the object, so every
 * invoke asks the binding context for each dependency again.
 */
package com.welmevik.pro

import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.devicemenusystem.utils.picker.option.OptionPickerManager

import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import featureflags.appanalytics.IAppAnalyticsManager

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object OptionPickerManagerBinding :
    (NoArgBindingKodein<*>) -> OptionPickerManager {
    /**
     * Here the AppCenter analytics handler is passed as analyticsHandler, not under the longer
     * name the number-picker constructor uses.
     */
    override fun invoke(p1: NoArgBindingKodein<*>): OptionPickerManager =
        OptionPickerManager(
            groupManager = p1.instance<IGroupPrefManager>(),
            appAnalyticManager = p1.instance<IAppAnalyticsManager>(),
            localeManager = p1.instance<ILocaleManager>(),
            analyticsHandler = p1.instance<AppCenterAnalyticsActionHandler>(),
            userManager = p1.instance<IUserManager>()
        )
}

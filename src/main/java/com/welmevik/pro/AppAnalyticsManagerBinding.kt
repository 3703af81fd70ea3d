/*
 * Kodein binding factory that resolves the Android Context from the container and builds a new
 * AppAnalyticsManager with it on each call.
 */
package com.welmevik.pro

import featureflags.appanalytics.AppAnalyticsManager


import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AppAnalyticsManagerBinding : Function1<NoArgSimpleBindingKodein<*>, Any> {

    override fun invoke(aware: NoArgSimpleBindingKodein<*>): Any {
        val context = aware.dkodein.Instance(TT(ContextTypeRef()))
        return AppAnalyticsManager(context)
    }
}

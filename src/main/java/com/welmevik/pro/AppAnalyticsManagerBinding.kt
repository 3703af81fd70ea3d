package com.welmevik.pro

import android.content.Context

import featureflags.appanalytics.AppAnalyticsManager


import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds AppAnalyticsManager from the Context resolved from the container.
 */
internal object AppAnalyticsManagerBinding : Function1<NoArgSimpleBindingKodein<*>, Any> {

    override fun invoke(aware: NoArgSimpleBindingKodein<*>): Any {
        val context = aware.dkodein.Instance(TT(ContextTypeRef())) as Context
        return AppAnalyticsManager(context)
    }
}

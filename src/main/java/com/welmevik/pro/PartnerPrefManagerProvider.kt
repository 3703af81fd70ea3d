/*
 * Binding lambda that creates a PartnerPrefManager from the container's Context each time it runs.
 */
package com.welmevik.pro

import android.content.Context
import com.welmevik.core.utils.manager.servicepartner.PartnerPrefManager
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal val PartnerPrefManagerProvider: NoArgSimpleBindingKodein<Any?>.() -> PartnerPrefManager = {
    PartnerPrefManager(instance<Context>())
}

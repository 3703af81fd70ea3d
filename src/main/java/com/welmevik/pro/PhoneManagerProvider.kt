/*
 * Binding lambda that constructs a new PhoneManager from the Context resolved out of the
 * container.
 */
package com.welmevik.pro

import android.content.Context
import com.welmevik.core.utils.manager.phone.PhoneManager
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal val PhoneManagerProvider: NoArgBindingKodein<Any?>.() -> PhoneManager = {
    PhoneManager(instance<Context>())
}

/*
 * Binding lambda that constructs a new GroupManager from the Context resolved out of the
 * container.
 */
package com.welmevik.pro

import android.content.Context
import com.welmevik.core.utils.manager.group.GroupManager
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal val GroupManagerProvider: NoArgSimpleBindingKodein<Any?>.() -> GroupManager = {
    GroupManager(instance<Context>())
}

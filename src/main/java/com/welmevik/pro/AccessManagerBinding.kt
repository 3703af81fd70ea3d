/*
 * Builds an AccessManager for the Kodein container, giving it the IDateUtil instance that is
 * looked up in the same container at binding time.
 */
package com.welmevik.pro

import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.services.accessservice.AccessManager

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object AccessManagerBinding : (NoArgSimpleBindingKodein<*>) -> AccessManager {
    override fun invoke(p1: NoArgSimpleBindingKodein<*>): AccessManager =
        AccessManager(dateUtil = p1.instance<IDateUtil>())
}

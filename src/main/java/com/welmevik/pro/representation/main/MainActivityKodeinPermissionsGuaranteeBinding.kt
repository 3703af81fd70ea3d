/*
 * Kodein binding body that resolves IPermissionsGuarantee to the activity itself, so the activity
 * implements it; the binding context is unused.
 */
package com.welmevik.pro.representation.main

import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import kotlin.jvm.functions.Function1
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class MainActivityKodeinPermissionsGuaranteeBinding(
    private val activity: MainActivity,
) : Function1<NoArgSimpleBindingKodein<*>, IPermissionsGuarantee> {
    override fun invoke( 
        
            it: NoArgSimpleBindingKodein<*>,
        ): IPermissionsGuarantee {
        return activity
    }
}

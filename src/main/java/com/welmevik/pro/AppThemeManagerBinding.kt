/*
 * Builds an AppThemeManager for the Kodein container from the Context already bound there. The
 * result is returned as Any, so the registering code decides which type it is bound under.
 */
package com.welmevik.pro

import android.content.Context
import com.welmevik.pro.utils.manager.AppThemeManager
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Kodein binding for AppThemeManager
 */
internal object AppThemeManagerBinding : (NoArgBindingKodein<*>) -> Any {

    override fun invoke(binding: NoArgBindingKodein<*>): Any {
        val context: Context = binding.dkodein.instance()
        return AppThemeManager(context)
    }
}

package com.welmevik.core.utils.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DKodein
import org.kodein.di.generic.instanceOrNull

class ViewModelFactory(private val injector: DKodein) : ViewModelProvider.Factory {
    // Uses the binding tagged with the class's simple name, or instantiates the class reflectively if none exists
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(c: Class<T>): T {
        // Without a binding, newInstance needs a public no-argument constructor, or the call
        // throws at runtime.
        return (injector.instanceOrNull<ViewModel>(c.simpleName)
            ?: c.newInstance()) as T
    }
}

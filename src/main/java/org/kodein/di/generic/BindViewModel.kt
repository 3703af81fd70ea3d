package org.kodein.di.generic

import androidx.lifecycle.ViewModel
import org.kodein.di.Kodein
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * The project's own Kodein builder helper for view models: binds [T] under a tag, by default its
 * simple class name, which is how core/utils/di/ViewModelFactory looks view models up.
 */
inline fun <reified T : ViewModel> Kodein.Builder.bindViewModel(tag: Any? = null, overrides: Boolean? = null): Kodein.Builder.TypeBinder<T> =
    bind<T>(tag ?: T::class.java.simpleName, overrides)

/**
 * Binds [T] under a tag (by default its simple class name) to a provider built by [creator].
 */
inline fun <reified T : ViewModel> Kodein.Builder.bindViewModel(tag: Any? = null, overrides: Boolean? = null, noinline creator: NoArgBindingKodein<Any?>.() -> T) =
    bindViewModel<T>(tag, overrides) with provider(creator)

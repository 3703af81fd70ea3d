package com.welmevik.pro

import com.welmevik.core.utils.timepicker.TimeUtil
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * This object serves as a provider for retrieving instances of [TimeUtil].
 */
object TimeUtilProvider : (NoArgBindingKodein<*>) -> TimeUtil {
    /**
     * Ignores the container and creates a fresh instance each call.
     */
    override fun invoke(aware: NoArgBindingKodein<*>) = TimeUtil()
}

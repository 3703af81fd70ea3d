package com.welmevik.pro

import com.welmevik.core.utils.file.FileUtil
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

/**
 * This object serves as a provider for creating instances of [FileUtil].
 */
object FileUtilProvider : (NoArgSimpleBindingKodein<*>) -> FileUtil {
    /**
     * Four dependencies are resolved by type in parameter order; every one needs a binding in the
     * container before this runs.
     */
    override fun invoke(aware: NoArgSimpleBindingKodein<*>) =
            FileUtil(
                    aware.dkodein.instance(),
                    aware.dkodein.instance(),
                    aware.dkodein.instance(),
                    aware.dkodein.instance()
            )

}

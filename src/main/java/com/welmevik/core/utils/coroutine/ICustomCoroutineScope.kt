package com.welmevik.core.utils.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * Hands out scopes whose coroutines share one parent job.
 */
interface ICustomCoroutineScope {
    val defaultScope: CoroutineScope
    val mainScope: CoroutineScope
    val IOScope: CoroutineScope
}

/*
 * Builds coroutine scopes for the default, main and IO dispatchers, all over one shared
 * SupervisorJob and one handler that logs uncaught exceptions, so a failing child leaves its
 * siblings running while cancelling the job stops every scope.
 */
package com.welmevik.core.utils.coroutine

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CustomCoroutineScope : ICustomCoroutineScope {

    private val job = SupervisorJob()

    private val exceptionHandler = CoroutineExceptionHandler { context, exception ->
        Log.e(context.toString(), exception.message, exception)
    }

    override val defaultScope: CoroutineScope
        get() {
            return CoroutineScope(job + Dispatchers.Default + exceptionHandler)
        }

    override val mainScope: CoroutineScope
        get() {
            // Main comes after Default in the context sum, so Main replaces Default as the
            // dispatcher.
            return CoroutineScope(job + Dispatchers.Default + Dispatchers.Main + exceptionHandler)
        }

    override val IOScope: CoroutineScope
        get() {
            return CoroutineScope(job + Dispatchers.IO + exceptionHandler)
        }

}

/*
 * Contract exposing an observable tag string, a fetch that returns log text, and a clear
 * operation.
 */
package com.welmevik.core.utils.manager.logs

import androidx.lifecycle.MutableLiveData

interface ILogsManager {
    fun getLogTag(): MutableLiveData<String>
    fun fetchLogs(): String
    fun clearLogs()
}

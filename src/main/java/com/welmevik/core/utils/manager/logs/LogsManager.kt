/*
 * Reads the device log by dumping logcat, keeps only the lines that contain the current tag, and
 * adds them to a buffer that lasts across calls. getLogTag exposes the filter tag as LiveData,
 * fetchLogs dumps and filters the log, and clearLogs empties both the system log and the buffer.
 */
package com.welmevik.core.utils.manager.logs

import androidx.lifecycle.MutableLiveData
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class LogsManager: ILogsManager {

    private var logTag: MutableLiveData<String> = MutableLiveData()
    private val logBuilder: StringBuilder = StringBuilder()

    init {
        // Starts as an empty string so the !! in fetchLogs has a value before any tag is set. An
        // empty tag matches every line.
        logTag.value = ""
    }

    override fun getLogTag(): MutableLiveData<String> {
        return logTag
    }

    override fun fetchLogs(): String {
        val builder = StringBuilder()
        try {
            val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d"))
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))

            var line = ""
            // readLine returns null at end of stream, which ends the loop. Before that, also
            // copies each line into line.
            while (bufferedReader.readLine()?.also { line = it } != null) {
                // Matching is a plain substring test. For example, tag "Net" keeps both
                // "NetClient" and "SubNet" lines.
                if (line.contains(logTag.value!!)) {
                    builder.append(line)
                    builder.append("\n\n")
                }
            }
        } catch (e: IOException) {
        }

        // The new matches are added to whatever the buffer held since the last clearLogs, so the
        // returned text grows with each call.
        logBuilder.append(builder.toString())
        return logBuilder.toString()
    }

    override fun clearLogs() {
        Runtime.getRuntime().exec(arrayOf("logcat", "-c"))
        logBuilder.setLength(0)
    }
}

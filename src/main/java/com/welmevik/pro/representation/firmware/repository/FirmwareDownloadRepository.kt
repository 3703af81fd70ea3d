/*
 * Downloads a firmware file through Android's DownloadManager, sending the user's bearer token.
 * The file is written under the app's external files directory in a Jpi folder. After the request
 * is queued, a coroutine repeatedly queries the download's row by id. It publishes the percentage
 * received and ends with SUCCESS, ERROR_LOADING or CANCELED. downloadFirmware sets LiveData with
 * setValue, so it must be called on the main thread.
 */
package com.welmevik.pro.representation.firmware.repository

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FirmwareDownloadRepository(
    private val tokenManager: ITokenPrefManager,
    private val context: Context
) {
    /**
     * Holds the percentage of bytes received so far, as posted by the polling loop.
     */
    private val mUploadProgress = MutableLiveData<Int>()
    val uploadProgress = mUploadProgress
    private val mNetworkState = MutableLiveData<NetworkState>()
    val networkState = mNetworkState
    private val mDownloadId = MutableLiveData<Long>()
    val downloadId = mDownloadId

    fun downloadFirmware(mUrl: String, fileName: String, downloadManager: DownloadManager) {
        // runBlocking blocks the calling thread until the access token has been fetched.
        val token = runBlocking { tokenManager.getAccessToken() }
        val uri = Uri.parse(mUrl)
        val request = DownloadManager.Request(uri)
        request.addRequestHeader("Authorization", "Bearer $token")
        request.setDestinationUri(
            Uri.parse(
                "file://" + context.getExternalFilesDir(null)!!.absolutePath + "/Jpi/" + fileName
            )
        )
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
        // The loop reads the id from this LiveData on every pass, so it must be set before the
        // coroutine starts. A later call replaces it for any loop that is still running.
        mDownloadId.value = downloadManager.enqueue(request)
        mNetworkState.value = NetworkState.LOADING
        GlobalScope.launch {
            var downloading = true
            // Polls back to back with no pause. Pending, running and paused statuses keep the loop
            // going; it ends only on success, failure or a missing row.
            while (downloading) {
                val q = DownloadManager.Query()
                q.setFilterById(mDownloadId.value!!)
                val cursor = downloadManager.query(q)
                if (cursor.moveToFirst()) {
                    val bytes_downloaded = cursor.getInt(
                        cursor
                            .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    )
                    val bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            mNetworkState.postValue(NetworkState.SUCCESS)
                            downloading = false
                        }
                        DownloadManager.STATUS_FAILED -> {
                            mNetworkState.postValue(NetworkState.ERROR_LOADING)
                            downloading = false
                        }
                    }
                    // Example: 512 of 2048 bytes gives 25.0, which becomes 25. Progress is posted
                    // once more on the pass that sees the final status.
                    val dl_progress =
                        (bytes_downloaded.toFloat() * 100 / bytes_total).toInt()
                    mUploadProgress.postValue(dl_progress)
                } else {
                    // The download entry no longer exists
                    mNetworkState.postValue(NetworkState.CANCELED)
                    downloading = false
                }
                // Each pass closes its cursor and opens a new query on the next pass.
                cursor.close()
            }
        }
    }
}

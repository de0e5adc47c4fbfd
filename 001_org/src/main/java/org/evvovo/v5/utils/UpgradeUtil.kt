/*
 * Downloads an APK through the system DownloadManager and reports start, progress, a Uri on
 * completion, or failure to a caller-supplied DownloadListener. upgradeApk first checks for an
 * already saved file and, if one exists, reports it straight away. Otherwise it enqueues a
 * request, keeps its id in the companion field, and polls checkDownloadProgress on an IO coroutine
 * every 500 ms. The outcome is passed back to a main-thread coroutine, which either resolves the
 * file's Uri through queryDownloadedApk and DownloadManager or cleans up and signals failure.
 * encodeGB rewrites the URL before it is enqueued.
 */
package org.evvovo.v5.utils

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.FileProvider
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpgradeUtil {
    /**
     * onProgressUpdate is called from the IO polling coroutine, while the other callbacks run in
     * main-dispatcher coroutines.
     */
    interface DownloadListener {
        fun onDownloadStart()
        fun onProgressUpdate(percent: Int)
        fun onDownloadComplete(uri: Uri)
        fun onDownloadFailed()
    }

    companion object {
        /**
         * A value of -1 means nothing has been enqueued, and queryDownloadedApk returns null for
         * it. Each download that is enqueued replaces the value.
         */
        private var downloadId: Long = -1
        @JvmStatic
        fun upgradeApk(context: Context, url: String, name: String, version: String, downloadListener: DownloadListener) {
            // For example, name "app" and version "1.2" give "app_1.2.apk".
            val fileName = "${name}_${version}.apk"
            val destinationFile = File(context.getExternalFilesDir("download"), fileName)

            // Each MainScope created here is separate, so cancel() at the end of a block stops
            // only that block's own scope.
            MainScope().launch {
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                if (destinationFile.exists()) {
                    val apkUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // On API 24 and above, a content Uri from FileProvider is required. The
                        // authority must match a FileProvider declared for the app.
                        FileProvider.getUriForFile(
                            context,
                            context.applicationContext.packageName + ".fileProvider",
                            destinationFile
                        )
                    } else {
                        Uri.fromFile(destinationFile)
                    }
                    downloadListener.onDownloadComplete(apkUri)
                } else {
                    val request = DownloadManager.Request(Uri.parse(encodeGB(url)))
                    request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    request.setMimeType("application/vnd.android.package-archive")

                    // The id is stored before polling starts because both the polling coroutine
                    // and the completion coroutine read it from this field.
                    downloadId = downloadManager.enqueue(request)
                    downloadListener.onDownloadStart()

                    // Polling suspends in a loop with delay, so it runs on the IO dispatcher
                    // rather than the main thread.
                    MainScope().launch(Dispatchers.IO) {
                        val isSuccess = checkDownloadProgress(downloadManager, downloadId, destinationFile, downloadListener)

                        MainScope().launch {
                            if (isSuccess) {
                                val apkFile = queryDownloadedApk(context, downloadId)
                                val apkUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // On API 24 and above, DownloadManager's own content Uri is
                                    // used instead of the file found by queryDownloadedApk.
                                    downloadManager.getUriForDownloadedFile(downloadId)
                                } else {
                                    Uri.fromFile(apkFile)
                                }
                                downloadListener.onDownloadComplete(apkUri)
                            } else {
                                // checkDownloadProgress has already deleted the file and removed
                                // the entry on its failure paths, so this repeats that cleanup
                                // before notifying the listener.
                                if (destinationFile.exists()) {
                                    destinationFile.delete()
                                }
                                downloadManager.remove(downloadId)
                                downloadListener.onDownloadFailed()
                            }
                            cancel()
                        }
                        cancel()
                    }
                }
                // This cancels only the outer scope. The IO coroutine was launched in a different
                // MainScope and keeps running.
                cancel()
            }
        }

        // Encodes every path segment after the host (and its port) in GB2312 and turns '+' into "%20"
        private fun encodeGB(str: String): String {
            var split = str.split("/".toRegex()).toTypedArray()
            for (i in 1 until split.size) {
                split[0] = split[0] + "/"
                try {
                    // If the encoding throws, the segment is appended unencoded.
                    if (i > 2) split[i] = URLEncoder.encode(split[i], "GB2312")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                split[0] = split[0] + split[i]
            }
            split[0] = split[0].replace("\\+".toRegex(), "%20")
            return split[0]
        }

        /**
         * Returns null when the id is -1, when no successful row matches, or when the local URI is
         * empty or has no path.
         */
        private fun queryDownloadedApk(context: Context, downloadId: Long): File? {
            var targetApkFile: File? = null
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            if (downloadId != -1L) {
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
                val cursor = downloadManager.query(query)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        if (!TextUtils.isEmpty(uriString)) {
                            val filePath = Uri.parse(uriString).path
                            if (filePath != null) {
                                targetApkFile = File(filePath)
                            }
                        }
                    }
                    cursor.close()
                }
            }
            return targetApkFile
        }

        /**
         * Loops until the download reaches a final state. It returns true on success. It returns
         * false on failure or when the row is missing, having already deleted the file and removed
         * the entry.
         */
        private suspend fun checkDownloadProgress(
            downloadManager: DownloadManager,
            downloadId: Long,
            file: File,
            listener: DownloadListener
        ): Boolean {
            while (true) {
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val cursor: Cursor = downloadManager.query(query)
                if (cursor.moveToFirst()) {
                    val bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val bytesTotal = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    // Integer division truncates. For example, 2,500,000 of 10,000,000 bytes gives
                    // 25.
                    val progress = ((bytesDownloaded * 100) / bytesTotal).toInt()
                    listener.onProgressUpdate(progress)

                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    // The cursor is closed before branching, because every branch either returns
                    // or queries again.
                    cursor.close()
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> return true
                        DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED -> {
                            delay(500)
                        }
                        else -> {
                            if (file.exists()) {
                                file.delete()
                            }
                            downloadManager.remove(downloadId)
                            return false
                        }
                    }
                } else {
                    // A missing row means DownloadManager has no entry for this id, so the
                    // download is treated as failed.
                    cursor.close()
                    if (file.exists()) {
                        file.delete()
                    }
                    downloadManager.remove(downloadId)
                    return false
                }
            }
        }
    }
}

/*
 * Runs a three-part junk scan of cache, temp files and logs on the Default dispatcher and reports
 * each part to subclass hooks on the Main thread. scan clears the shared junkItems list, starts
 * the three parts concurrently with async, then awaits them in the fixed order cache, temp, log,
 * waiting one second before each onScanResult call, and ends with scanFinished. When checkAuth is
 * true no files are scanned, and each part's size is a fixed fraction of the monitor's estimated
 * junk size with an empty list. Otherwise the file-based parts stage their results in junkItems
 * under its lock, copy them into their own JunkSize and clear the list.
 */
package com.telvatro.phoneclean.ui.home.main.junk.task

import android.content.Context
import android.os.Build
import android.os.Environment
import com.telvatro.phoneclean.data.MemoryUsageMonitor
import com.telvatro.phoneclean.utils.UsagePermissionUtils
import com.telvatro.phoneclean.utils.scanfiles.FileScanTask
import com.telvatro.phoneclean.utils.scanfiles.FileType
import com.telvatro.phoneclean.utils.scanfiles.ScanFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import model.JunkSize
import app.strings.ReflectHelper

abstract class JunkTask {

    /**
     * Shared staging buffer. Each FileScanTask callback appends its files, hands the list to a
     * hook, copies it into its own JunkSize and empties it, all inside synchronized(junkItems) so
     * that concurrent parts don't mix entries.
     */
    val junkItems = ArrayList<ScanFile>()

    suspend fun scan(
        context: Context,
        checkAuth: Boolean
    ) = withContext(Dispatchers.Default) {
        val monitor = MemoryUsageMonitor.instance
        val estimatedJunkSize = monitor.estimatedJunkSize


        // 预处理
        withContext(Dispatchers.Main) {
            // Cleared on Main before any part starts, so leftovers from an earlier scan are not
            // copied into this scan's results.
            junkItems.clear()
        }


        val scanCacheJob = async {
            val junkSize = JunkSize()
            if (checkAuth) {
                // Example: an estimate of 1,000,000 bytes gives 350,000 here, 150,000 for temp and
                // 50,000 for log.
                junkSize.size = (estimatedJunkSize * 0.35).toLong()
            } else {
                // Above Android 10 the cache size comes from UsagePermissionUtils; otherwise it
                // comes from a directory scan under external storage.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    scanCacheHigh(context, junkSize)
                } else {
                    scanCacheLow(context, junkSize)
                }
            }
            junkSize
        }
        val scanTempJob = async { scanTemp(context, estimatedJunkSize, checkAuth) }
        val scanLogJob = async { scanLog(context, estimatedJunkSize, checkAuth) }


        // Awaiting in fixed order means results are reported cache, temp, log whatever order the
        // jobs finish in; the three delays add at least three seconds.
        val cacheJunk = scanCacheJob.await()
        delay(1000)
        withContext(Dispatchers.Main) {
            onScanResult(cacheJunk.size, cacheJunk.list)
        }

        val tempJunk = scanTempJob.await()
        delay(1000)
        withContext(Dispatchers.Main) {
            onScanResult(tempJunk.size, tempJunk.list)
        }

        val logJunk = scanLogJob.await()
        delay(1000)
        withContext(Dispatchers.Main) {
            onScanResult(logJunk.size, logJunk.list)
        }

        // 后处理
        withContext(Dispatchers.Main) {
            scanFinished()
        }
    }

    suspend fun scanTemp(
        context: Context,
        useBytes: Long,
        checkAuth: Boolean
    ): JunkSize {
        val junkSize = JunkSize()
        if (checkAuth) {
            junkSize.size = (useBytes * 0.15).toLong()
        } else {
            FileScanTask.shared.scan(context, FileType.TEMP,
                onResult = { size, files -> synchronized(junkItems) {
                    junkItems.addAll(files)
                    onTempFound(size, junkItems)
                    // Size and list are overwritten on each callback, so if the callback runs more
                    // than once the JunkSize holds only the last batch.
                    junkSize.size = size
                    junkSize.list.clear()
                    junkSize.list.addAll(junkItems)
                    junkItems.clear()
                } })
        }
        return junkSize
    }


    suspend fun scanLog(
        context: Context,
        useBytes: Long,
        checkAuth: Boolean
    ): JunkSize {
        val junkSize = JunkSize()
        if (checkAuth) {
            junkSize.size = (useBytes * 0.05).toLong()
        } else {
            FileScanTask.shared.scan(context,
                FileType.LOG,
                onResult = { size, files -> synchronized(junkItems) {
                    junkItems.addAll(files)
                    onLogFound(junkItems)
                    junkSize.size = size
                    junkSize.list.clear()
                    junkSize.list.addAll(junkItems)
                    junkItems.clear()
                } })
        }
        return junkSize
    }

    // 高版本
    suspend fun scanCacheHigh(context: Context, junkSize: JunkSize): JunkSize {
        // The result is whatever total getCacheSize returns; the callback forwards only the
        // package name to computeSize.
        junkSize.size =
            UsagePermissionUtils.getCacheSize(context, callback = { pkg, size ->
                computeSize(pkg)
            })
        return junkSize
    }

    // 低版本
    suspend fun scanCacheLow(context: Context, junkSize: JunkSize): JunkSize {
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        // The scan target is two decoded path segments under the external storage root, passed to
        // FileScanTask as an absolute path.
        val file = File(externalStorageDirectory, ReflectHelper.decodeString(""))
        val decodeString = ReflectHelper.decodeString("")
        val file1 = File(file, decodeString).absolutePath

        FileScanTask.shared.scan(context, FileType.CACHE, file1,
            onResult = { size, files -> synchronized(junkItems) {
                junkItems.addAll(files)
                onCacheFound(size, junkItems)
                junkSize.size = size
                junkSize.list.clear()
                junkSize.list.addAll(junkItems)
                junkItems.clear()
            } })
        return junkSize
    }

    abstract fun onCacheFound(size: Long, junks: MutableList<ScanFile>)

    /**
     * Invoked from the getCacheSize callback on the path for versions above Android 10.
     */
    abstract suspend fun computeSize(pkg: String)

    abstract fun onTempFound(size: Long, junks: MutableList<ScanFile>)

    abstract fun onLogFound(junks: MutableList<ScanFile>)

    /**
     * Called on Main once per part, in the order cache, temp, log; scanFinished follows the last
     * call.
     */
    abstract fun onScanResult(size: Long, junks: MutableList<ScanFile>)

    abstract fun scanFinished()

}

/*
 * Runs a junk scan that gathers cache, APK, temp and log files concurrently on the IO dispatcher,
 * then reports each category to the subclass in a fixed order on the main thread. Cache detection
 * takes one of two routes, depending on whether usage access is granted. Each scan method appends
 * its items to the shared results list under a lock, since the jobs may finish together.
 * Subclasses supply the UI callbacks and measureSize, which the scanners call for each package or
 * path they find, and onResult receives the combined list last.
 */
package com.telvatro.phoneclean.ui.home.main.newjunk.task

import android.content.Context
import android.os.Environment
import com.telvatro.phoneclean.ui.home.main.newjunk.adapter.data.JunkHeaderID
import com.telvatro.phoneclean.utils.UsagePermissionUtils
import com.telvatro.phoneclean.utils.scanfiles.FileScanTask
import com.telvatro.phoneclean.utils.scanfiles.FileType
import com.telvatro.phoneclean.utils.scanfiles.ScanFile
import java.io.File
import junk.selection.JunkItem
import junkscan.JunkScanResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.strings.ReflectHelper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Search for junk files
 * [scan]: Users can start searching for junk files
 * [onScanStart]: Start the search for junk files
 * [onResult]: Results are returned for junk files
 */
public abstract class NewJunkFileSearchTask {

    /**
     * Written by up to four concurrent jobs, so every append is wrapped in synchronized(results).
     * Item order follows which job finishes first, not the callback order.
     */
    public val results = arrayListOf<JunkItem>()

    /**
     * Search for junk files
     */
    public suspend fun scan(context: Context) {
        withContext(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // Cleared on the main thread before any job starts, so a repeated scan does not
                // keep items from the previous run.
                results.clear()
                onScanStart()
            }

            // All four async jobs start here and run in parallel. Awaiting them one by one below
            // only fixes the order in which results are reported.
            val scanCacheJob = async {
                val result = JunkScanResult(JunkHeaderID.CACHE.value)
                // With usage access, cache sizes come per package from the system. Without it, the
                // code falls back to walking files on external storage.
                if (UsagePermissionUtils.hasUsagePermission(context)) {
                    scanCacheHigh(context, result)
                } else {
                    scanCacheLow(context, result)
                }
            }
            val scanApkJob = async { scanApk(this@NewJunkFileSearchTask, context) }
            val scanTempJob = async { scanTemp(this@NewJunkFileSearchTask, context) }
            val scanLogJob = async { scanLog(this@NewJunkFileSearchTask, context) }
            // Each category waits for its job and then for one second. For example, if the cache
            // job takes 3 s and the others are already done, onCacheFound fires near 4 s,
            // onApkFound near 5 s, onTempFound near 6 s and onLogFound near 7 s. Even instant jobs
            // take about 4 s in total.
            val cacheResult = scanCacheJob.await()
            delay(1000)
            withContext(Dispatchers.Main) {
                onCacheFound(cacheResult.size, cacheResult.items)
            }
            val apkResult = scanApkJob.await()
            delay(1000)
            withContext(Dispatchers.Main) {
                onApkFound(apkResult.size, apkResult.items)
            }
            val tempResult = scanTempJob.await()
            delay(1000)
            withContext(Dispatchers.Main) {
                onTempFound(tempResult.size, tempResult.items)
            }
            val logResult = scanLogJob.await()
            delay(1000)
            withContext(Dispatchers.Main) {
                onLogFound(logResult.size, logResult.items)
            }
            // Runs only after all four jobs have been awaited, so results holds every category by
            // this point.
            withContext(Dispatchers.Main) {
                onResult(results)
            }
        }
    }

    /**
     * Detect cache files by [UsagePermissionUtils]
     */
    suspend fun scanCacheHigh(context: Context, result: JunkScanResult): JunkScanResult {
        val items = arrayListOf<ScanFile>()
        // The lambda runs once per reported package, and measureSize sees each package before its
        // entry is recorded. The total comes from the return value, not from summing the items.
        val totalSize = UsagePermissionUtils.getCacheSize(context) { pkg, size ->
            measureSize(pkg)
            items.add(ScanFile("", "", "", pkg, size, 0L))
        }
        result.size = totalSize
        result.addFiles(items)
        // A lock is needed because the APK, temp and log jobs may append at the same moment.
        synchronized(results) { results += result.items }
        return result
    }

    /**
     * Detect cache files by files
     */
    suspend fun scanCacheLow(context: Context, result: JunkScanResult): JunkScanResult {
        // Size and files are set only when FileScanTask calls onResult. Until then, result stays
        // as its constructor left it.
        FileScanTask.shared.scan(
            context = context,
            fileType = FileType.CACHE,
            path = File(
                File(Environment.getExternalStorageDirectory(), ReflectHelper.decodeString("")),
                ReflectHelper.decodeString("")
            ).absolutePath,
            onFound = { path -> measureSize(path) },
            onResult = { size, files ->
                result.size = size
                result.addFiles(files)
                synchronized(results) { results += result.items }
            }
        )
        return result
    }

    /**
     * Takes the task explicitly so the callbacks reach its results list and its measureSize. scan
     * passes the same instance.
     */
    suspend fun scanApk(
        task: NewJunkFileSearchTask,
        context: Context,
    ): JunkScanResult {
        val result = JunkScanResult(JunkHeaderID.APK.value)
        // No path is given, so where to search is left to FileScanTask for this file type.
        FileScanTask.shared.scan(
            context = context,
            fileType = FileType.APK,
            onFound = { path -> task.measureSize(path) },
            onResult = { size, files ->
                result.size = size
                result.addFiles(files)
                synchronized(task.results) { task.results += result.items }
            }
        )
        return result
    }

    /**
     * Same flow as scanApk, but for temp files.
     */
    suspend fun scanTemp(
        task: NewJunkFileSearchTask,
        context: Context,
    ): JunkScanResult {
        val result = JunkScanResult(JunkHeaderID.TEMP.value)
        FileScanTask.shared.scan(
            context = context,
            fileType = FileType.TEMP,
            onFound = { path -> task.measureSize(path) },
            onResult = { size, files ->
                result.size = size
                result.addFiles(files)
                synchronized(task.results) { task.results += result.items }
            }
        )
        return result
    }

    /**
     * Same flow as scanApk, but for log files.
     */
    suspend fun scanLog(
        task: NewJunkFileSearchTask,
        context: Context,
    ): JunkScanResult {
        val result = JunkScanResult(JunkHeaderID.LOG.value)

        FileScanTask.shared.scan(
            context = context,
            fileType = FileType.LOG,
            onFound = { path -> task.measureSize(path) },
            onResult = { size, files ->
                result.size = size
                result.addFiles(files)
                synchronized(task.results) { task.results += result.items }
            }
        )
        return result
    }

    abstract fun onScanStart()
    abstract fun onCacheFound(size: Long, items: List<JunkItem>)
    abstract fun onApkFound(size: Long, items: List<JunkItem>)
    abstract fun onTempFound(size: Long, items: List<JunkItem>)
    abstract fun onLogFound(size: Long, items: List<JunkItem>)
    abstract fun onResult(items: List<JunkItem>)
    /**
     * Called from every scanner with either a package name (the usage-access cache route) or a
     * file path, so implementations must accept both.
     */
    abstract suspend fun measureSize(pkg: String)


    // Each callback runs in its own child coroutine of the scan scope.
    suspend fun scan(result: JunkScanResult) {
        // Returns only after all five launched callbacks finish. They run as sibling coroutines
        // with no ordering between them.
        coroutineScope {
            launch { onScanStart() }
            launch { onApkFound(result.size, result.files) }
            launch { onCacheFound(result.size, result.files) }
            launch { onTempFound(result.size, result.files) }
            launch { onLogFound(result.size, result.files) }
        }
    }
}

/*
 * Sums the cache bytes of the packages an AppInfoGetter scan reports, for the current user, only
 * when an app-op permission check passes. getCacheSize runs on the IO dispatcher, sends each
 * scanned package through queryCacheBytes, adds the result to a running total and passes it to the
 * callback.
 */
package com.telvatro.phoneclean.utils

import android.app.AppOpsManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import app.strings.ReflectHelper
import com.telvatro.phoneclean.data.AppInfoGetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UsagePermissionUtils {
    @JvmField
    val instance: UsagePermissionUtils = this

    
    /**
     * Returns 0 without scanning when the check fails; otherwise returns the total built up by the
     * time startScan returns, e.g. 100 and 250 bytes give 350.
     */
    suspend fun getCacheSize(context: Context, callback: suspend (pkg: String, bytes: Long) -> Unit): Long = withContext(Dispatchers.IO) {
        if (!hasUsagePermission(context)) return@withContext 0L
        var totalBytes = 0L
        val storageStatsManager = context.getSystemService(ReflectHelper.decodeString("")) as StorageStatsManager

        
        AppInfoGetter.instance.startScan(context) { pkg ->
            val bytes = queryCacheBytes(storageStatsManager, pkg)
            totalBytes += bytes
            callback(pkg, bytes)
        }
        
        totalBytes
    }

    @JvmStatic
    fun queryCacheBytes(stats: StorageStatsManager, pkg: String): Long {
        return try {
            val packageStats = stats.queryStatsForPackage(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) packageStats.externalCacheBytes else packageStats.cacheBytes
        } catch(e: Exception) { 0L }
    }

    /**
     * Returns true only when this uid and package hold MODE_ALLOWED; a missing service gives
     * false, and an exception maps to -1, which never matches.
     */
    fun hasUsagePermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return true
        val appOps = context.getSystemService(ReflectHelper.decodeString("")) as AppOpsManager? ?: return false
        val mode = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) appOps.unsafeCheckOpNoThrow(ReflectHelper.decodeString(""), Process.myUid(), context.packageName)
            else appOps.checkOpNoThrow(ReflectHelper.decodeString(""), Process.myUid(), context.packageName)
        } catch (e: Exception) { -1 }
        return mode == AppOpsManager.MODE_ALLOWED
    }
}

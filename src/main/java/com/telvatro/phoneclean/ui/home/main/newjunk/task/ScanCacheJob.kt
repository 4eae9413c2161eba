/*
 * Runs the task's cache scan with one of two scanners chosen by Android version, returning that
 * scanner's result.
 */
package com.telvatro.phoneclean.ui.home.main.newjunk.task

import android.content.Context
import android.os.Build

import com.telvatro.phoneclean.ui.home.main.newjunk.adapter.data.JunkHeaderID

import junkscan.JunkScanResult

internal suspend fun NewJunkFileSearchTask.scanCacheJob(context: Context): Any? {
    // New holder tagged with the cache header id, passed to whichever scanner runs.
    val cacheResult = JunkScanResult(JunkHeaderID.CACHE.id)
    // API level 30 and above use a separate cache scan
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        scanCacheHigh(context, cacheResult)
    } else {
        scanCacheLow(context, cacheResult)
    }
}

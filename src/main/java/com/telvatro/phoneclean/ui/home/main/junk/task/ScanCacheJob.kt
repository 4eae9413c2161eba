/*
 * Produces a JunkSize for cache junk, either estimated from a count without scanning or filled by
 * a scan whose path depends on the Android version.
 */
package com.telvatro.phoneclean.ui.home.main.junk.task

import android.content.Context
import android.os.Build
import model.JunkSize

private suspend fun JunkTask.scanCacheJob(context: Context, count: Long, approximateTotal: Boolean) =
    JunkSize().let { junkSize ->
        if (approximateTotal) {
            // Estimate instead of scanning
            junkSize.size = (count * 0.8).toLong()
            junkSize
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            scanCacheHigh(context, junkSize)
        } else {
            scanCacheLow(context, junkSize)
        }
    }

/*
 * Runs the log scan by passing all three arguments unchanged to scanLog and returning its result.
 */
package com.telvatro.phoneclean.ui.home.main.junk.task

import android.content.Context

private suspend fun JunkTask.scanLogJob(context: Context, count: Long, approximateTotal: Boolean) =
    scanLog(context, count, approximateTotal)

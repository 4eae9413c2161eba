/*
 * Runs the temp scan by passing all three arguments unchanged to scanTemp and returning its
 * result.
 */
package com.telvatro.phoneclean.ui.home.main.junk.task

import android.content.Context

private suspend fun JunkTask.scanTempJob(context: Context, count: Long, approximateTotal: Boolean) =
    scanTemp(context, count, approximateTotal)

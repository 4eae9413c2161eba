/*
 * Wraps the temp-file scan as a suspend job that yields a JunkScanResult.
 */
package com.telvatro.phoneclean.ui.home.main.newjunk.task

import android.content.Context
import junkscan.JunkScanResult
import kotlinx.coroutines.CoroutineScope

internal class NewJunkFileSearchTaskScanTempJob1(
    private val task: NewJunkFileSearchTask,
    private val context: Context,
) : suspend (CoroutineScope) -> JunkScanResult {
    /**
     * The scope goes unused, and the task is passed both as receiver and as argument.
     */
    override suspend fun invoke(scope: CoroutineScope) = task.scanTemp(task, context)
}

/*
 * Records a scan's total size and file list in the given result, then appends the result's items
 * to the task's shared results.
 */
package com.telvatro.phoneclean.ui.home.main.newjunk.task

import junkscan.JunkScanResult

internal class NewJunkFileSearchTaskScanApk3(
    private val result: JunkScanResult,
    private val task: NewJunkFileSearchTask,
) : (Long, List<JunkScanFile>) -> kotlin.Unit {
    override operator fun invoke(
        size: Long,
        files: List<JunkScanFile>,
    ) {
        result.size = size
        result.items = files
        task.results.addAll(result.items)
    }
}

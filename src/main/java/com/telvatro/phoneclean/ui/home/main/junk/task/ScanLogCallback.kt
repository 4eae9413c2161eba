/*
 * Stores a scan's total size and file list in a JunkSize result, and appends the same files to the
 * task's accumulated junk items.
 */
package com.telvatro.phoneclean.ui.home.main.junk.task

import model.JunkSize
import com.telvatro.phoneclean.utils.scanfiles.ScanFile

import kotlin.jvm.internal.Lambda

internal class ScanLogCallback(val result: JunkSize, val task: JunkTask) : Lambda<Unit>(2), (Long, List<ScanFile>) -> Unit {
    override fun invoke(summary: Long, logs: List<ScanFile>): Unit {
        result.size = summary
        result.items = logs.toMutableList()
        task.junkItems += logs
        return Unit
    }
}

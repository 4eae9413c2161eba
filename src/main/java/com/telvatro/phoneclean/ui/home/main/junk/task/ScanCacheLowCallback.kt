/*
 * Records a scan result's total size and a copy of its items in junkSize, and also appends those
 * items to the task's shared junkItems.
 */
package com.telvatro.phoneclean.ui.home.main.junk.task

import model.JunkSize
import com.telvatro.phoneclean.utils.scanfiles.ScanFile

private fun JunkTask.scanCacheLowCallback(junkSize: JunkSize, size: Long, items: List<ScanFile>) {
    junkSize.size = size
    junkSize.items = items.toMutableList()
    junkItems.addAll(items)
}

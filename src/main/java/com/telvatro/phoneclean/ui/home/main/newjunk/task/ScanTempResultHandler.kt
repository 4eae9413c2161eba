package com.telvatro.phoneclean.ui.home.main.newjunk.task

import junkscan.JunkScanResult
import junk.selection.JunkItem

/**
 * Being a (Long, List<Any>) -> Unit, an instance can be passed directly as a callback.
 */
class ScanTempResultHandler(private val scanResult: JunkScanResult,private val task:NewJunkFileSearchTask): (Long, List<JunkItem>) -> Unit {
    // Stores the scanned size and items, then adds the result's category to the task's results.
    override fun invoke(totalSize: Long, subItemsList: List<JunkItem>) {
        // Repeated calls overwrite size and items instead of adding to them.
        scanResult.size = totalSize
        scanResult.items = subItemsList
        task.results.addAll(scanResult.items)
    }
}

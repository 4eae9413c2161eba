package com.telvatro.phoneclean.ui.home.main.newjunk.task

import scan.JunkScanResult
import util.ListUtils

/**
 * Being a (Long, List<Any>) -> Unit, an instance can be passed directly as a callback.
 */
class ScanTempResultHandler(private val scanResult: JunkScanResult,private val task:NewJunkFileSearchTask): (Long, List<Any>) -> Unit {
    // Stores the scanned size and items, then adds the result's category to the task's results.
    override fun invoke(totalSize: Long, subItemsList: List<Any>) {
        // Repeated calls overwrite size and items instead of adding to them.
        scanResult.totalSize = totalSize
        scanResult.items = subItemsList
        ListUtils.addResult(task.results, scanResult.category)
    }
}

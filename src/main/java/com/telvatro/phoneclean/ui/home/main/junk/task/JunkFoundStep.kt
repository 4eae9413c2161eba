/*
 * Forwards a scan result's size and items to the task's onScanResult callback.
 */
package com.telvatro.phoneclean.ui.home.main.junk.task

import model.JunkSize

internal fun junkFound(task: JunkTask, junkSize: JunkSize) {
    task.onScanResult(junkSize.size, junkSize.items)
}

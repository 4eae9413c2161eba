/*
 * Signals the end of the scan by calling the task's scanFinished.
 */
package com.telvatro.phoneclean.ui.home.main.junk.task

internal fun scanFinished(task: JunkTask) {
    task.scanFinished()
}

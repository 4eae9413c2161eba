/*
 * Hands the task's own junkItems back to its onLogFound callback, with no separate size argument.
 */
package com.telvatro.phoneclean.ui.home.main.junk.task

internal fun logFound(task: JunkTask) {
    task.onLogFound(task.junkItems)
}

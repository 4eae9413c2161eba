/*
 * Forwards a temp result's size and items to the task's onTempFound callback.
 */
package com.telvatro.phoneclean.ui.home.main.junk.task

import model.JunkSize

internal fun tempFound(task: JunkTask, junkSize: JunkSize) {
    task.onTempFound(junkSize.size, junkSize.items)
}

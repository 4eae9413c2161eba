/*
 * Forwards a cache result's size and items to the task's onCacheFound callback.
 */
package com.telvatro.phoneclean.ui.home.main.junk.task

import model.JunkSize

internal fun cacheFound(task: JunkTask, junkSize: JunkSize) {
    task.onCacheFound(junkSize.size, junkSize.items)
}

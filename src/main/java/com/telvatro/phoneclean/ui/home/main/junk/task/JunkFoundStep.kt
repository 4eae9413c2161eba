package com.telvatro.phoneclean.ui.home.main.junk.task

import junkresult.JunkSize

/**
 * Unpacks JunkSize into its size and items for onJunkFound.
 */
internal fun junkFound(task: JunkTask, junkSize: JunkSize) {
    task.onJunkFound(junkSize.size, junkSize.items)
}

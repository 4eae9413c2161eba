package com.telvatro.phoneclean.ui.home.main.junk

import com.telvatro.phoneclean.utils.FileCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Deletes junk files
 */
internal suspend fun CoroutineScope.executeDeleteTask(activity: JunkPageActivity) {
    val iterator = activity.junkAdapter?.files?.iterator() ?: return
    // Stops as soon as the scope is no longer active
    while (isActive && iterator.hasNext()) {
        FileCompat(iterator.next().path).delete2()
    }
}

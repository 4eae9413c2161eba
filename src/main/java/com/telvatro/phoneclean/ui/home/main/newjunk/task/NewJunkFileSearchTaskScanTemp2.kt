/*
 * Suspend callback that passes each received path straight to task.measureSize.
 */
package com.telvatro.phoneclean.ui.home.main.newjunk.task

internal class NewJunkFileSearchTaskScanTemp2(
    private val task: NewJunkFileSearchTask,
) : suspend (String) -> Unit {
    override suspend fun invoke(path: String) = task.measureSize(path)
}

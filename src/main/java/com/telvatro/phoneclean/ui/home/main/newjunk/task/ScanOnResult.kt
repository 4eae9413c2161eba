/*
 * Passes the task's current results to its onResult member in one call.
 */
package com.telvatro.phoneclean.ui.home.main.newjunk.task

internal fun NewJunkFileSearchTask.scanOnResult() {
    onResult(results)
}

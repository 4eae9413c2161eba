/*
 * Delegates the task's log scan to scanLog, passing the task and context.
 */
package com.telvatro.phoneclean.ui.home.main.newjunk.task

import android.content.Context

internal suspend fun NewJunkFileSearchTask.scanLogJob(context: Context) =
    scanLog(this, context)

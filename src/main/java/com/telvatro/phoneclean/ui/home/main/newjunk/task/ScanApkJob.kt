/*
 * Delegates the task's APK scan to scanApk, passing the task and context.
 */
package com.telvatro.phoneclean.ui.home.main.newjunk.task

import android.content.Context

internal suspend fun NewJunkFileSearchTask.scanApkJob(context: Context) =
    scanApk(this, context)

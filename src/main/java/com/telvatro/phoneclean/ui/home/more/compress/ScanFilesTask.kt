/*
 * Suspending wrapper that lets the task list run the file scan step.
 */
package com.telvatro.phoneclean.ui.home.more.compress

internal suspend fun CompressImgPageActivity.scanFilesTask() =
    CompressImgPageActivity.scanFiles(this)

/*
 * Suspending wrapper that lets the task list run the photo compression step.
 */
package com.telvatro.phoneclean.ui.home.more.compress

internal suspend fun CompressImgPageActivity.compressPhotosTask() =
    CompressImgPageActivity.getCompressPhotos(this)

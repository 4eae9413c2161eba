package com.telvatro.phoneclean.ui.home.more.compress

internal suspend fun CompressImgPageActivity.scanFilesTask() {
    scanFiles()
}

package com.telvatro.phoneclean.ui.home.more.largefile.data

/** The groups of the large-file list; images and videos are shown as tiles. */
enum class LargeFilesType {
    IMAGE, VIDEO, AUDIO, DOCS
}

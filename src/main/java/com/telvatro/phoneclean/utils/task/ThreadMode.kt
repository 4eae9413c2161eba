package com.telvatro.phoneclean.utils.task

/** Where a task of AsyncTask runs. */
enum class ThreadMode {
    MAIN, BACKGROUND, ASYNC;

    companion object {
        @JvmField
        val DEFAULT = ASYNC
    }
}

package com.telvatro.phoneclean.ui.home.main.junk.task

import model.JunkSize

import kotlin.jvm.internal.Lambda

internal class ScanTempCallback(val result: JunkSize, val task: JunkTask) : Lambda<Unit>(2), (Long, List<String>) -> Unit {
    override fun invoke(summary: Long, files: List<String>): Unit {
        result.size = summary
        result.items = files
        task.junkItems += files
        return Unit
    }

}

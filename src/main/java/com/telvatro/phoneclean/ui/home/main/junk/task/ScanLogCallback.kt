package com.telvatro.phoneclean.ui.home.main.junk.task

import model.JunkSize

import kotlin.jvm.internal.Lambda

internal class ScanLogCallback(val result: JunkSize, val task: JunkTask) : Lambda<Unit>(2), (Long, List<String>) -> Unit {
    override fun invoke(summary: Long, logs: List<String>): Unit {
        result.size = summary
        result.items = logs
        task.junkItems += logs
        return Unit
    }
}

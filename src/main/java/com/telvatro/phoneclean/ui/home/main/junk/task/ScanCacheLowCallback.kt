package com.telvatro.phoneclean.ui.home.main.junk.task

import model.JunkSize

private fun JunkTask.scanCacheLowCallback(junkSize: JunkSize, size: Long, items: List<Any>) {
    junkSize.size = size
    junkSize.items = items
    junkItems.addAll(items)
}

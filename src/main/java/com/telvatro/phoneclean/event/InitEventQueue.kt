package com.telvatro.phoneclean.event

// Runs the queued upload tasks one after another, forever
suspend fun initEventQueue(eventImpl: EventImpl) {
    while (true) {
        try {
            eventImpl.uploadQueue.take()?.execute()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

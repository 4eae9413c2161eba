/*
 * Logs a new-install event, then loops forever: it reports a periodic event, queues an upload,
 * waits fifteen minutes and logs the new-install event again.
 */
package com.telvatro.phoneclean.event

import com.telvatro.phoneclean.event.newinstall.NewInstallEvent
import kotlinx.coroutines.delay
import strings.StringDecoder
import java.util.concurrent.TimeUnit

suspend fun initTimer(eventImpl: EventImpl) {
    NewInstallEvent.logNewInstall()
    while (true) {
        PhoneManagerProAnalytics.instance.report(StringDecoder.decodeString(""), EventType.PERIODIC, null, null)
        eventImpl.enqueueUpload()
        delay(TimeUnit.MINUTES.toMillis(15))
        NewInstallEvent.logNewInstall()
    }
}

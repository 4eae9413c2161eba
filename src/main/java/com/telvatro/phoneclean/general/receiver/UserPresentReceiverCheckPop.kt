/*
 * Runs FunTrigger's check with the helper's application, so callers must be inside a coroutine.
 */
package com.telvatro.phoneclean.general.receiver

import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import com.telvatro.phoneclean.remote.monitor.func.FunTrigger

suspend fun checkPop() {
    FunTrigger.check(
        PhoneCleanFinderManagerPro.helper.application
    )
}

/*
 * Reports a new-install analytics event at most once per install, guarded by a flag kept in the
 * stored config.
 */
package com.telvatro.phoneclean.event.newinstall

import app.strings.ReflectHelper
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.event.EventType
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics

object NewInstallEvent {

    @JvmStatic
    suspend fun logNewInstall() {
        // Reported only once per install
        if (ConfigGetter.getConfig().newInstallStatus) {
            return
        }
        // Update config
        ConfigGetter.put {
            newInstallStatus = true
        }
        PhoneManagerProAnalytics.instance.reportSuspendImpl(
            eventName = ReflectHelper.decodeString(""),
            type = EventType.InitConfig,
            params = null,
            extras = null
        )
    }
}

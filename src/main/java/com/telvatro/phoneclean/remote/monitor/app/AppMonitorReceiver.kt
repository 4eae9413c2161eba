/*
 * Turns package broadcasts into install or uninstall reports for AppMonitor; other actions, null
 * input and app updates are dropped.
 */
package com.telvatro.phoneclean.remote.monitor.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telvatro.phoneclean.remote.monitor.app.data.AppMonitorType

/** Package added/removed (registered at start) -> AppMonitor.push. */
class AppMonitorReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val type = when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED -> AppMonitorType.INSTALL
            Intent.ACTION_PACKAGE_REMOVED -> AppMonitorType.UNINSTALL
            else -> return
        }
        // An app update arrives with EXTRA_REPLACING set; skipping it keeps an update from being
        // pushed as an uninstall and an install.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
        AppMonitor.push(context, type)
    }

    companion object {
        @JvmField
        val instance = AppMonitorReceiver()
    }
}

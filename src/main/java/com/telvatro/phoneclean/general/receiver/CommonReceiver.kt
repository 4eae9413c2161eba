package com.telvatro.phoneclean.general.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telvatro.phoneclean.data.ConfigGetter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The user unlocked the phone (registered at start): remember the day, then look for a reminder to show. */
class CommonReceiver : BroadcastReceiver() {
    val scope = CoroutineScope(Dispatchers.Default)

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            ConfigGetter.update(saveCurrentLockDate)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        scope.launch {
            try {
                checkPop()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmField
        val instance = CommonReceiver()
    }
}

package com.telvatro.phoneclean.remote.monitor

import appstate.AppState
import com.telvatro.phoneclean.PhoneCleanFinderManagerPro
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.remote.monitor.func.FunTrigger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tasks.RemoteTasks

class GlobalMonitorTimer {
    val shortIntervalMillis = TimeUnit.MINUTES.toMillis(1)
    val longIntervalMillis = TimeUnit.MINUTES.toMillis(10)
    val scope = CoroutineScope(Dispatchers.Default)
    var minuteJob: Job? = null
    var tenMinuteJob: Job? = null

    init {
        // Record the first launch time once
        if (ConfigGetter.get().appInstallTime == 0L) {
            ConfigGetter.put {
                setAppInstallTime(System.currentTimeMillis())
            }
        }
    }

    fun start() = initialized()

    fun initialized() {
        // Every minute: run the function triggers until stopped
        minuteJob = scope.launch {
            while (!AppState.isStopped(PhoneCleanFinderManagerPro.helper.get())) {
                delay(shortIntervalMillis)
                FunTrigger.check(PhoneCleanFinderManagerPro.helper.get())
            }
        }
        // Every ten minutes: refresh the remote tasks until stopped
        tenMinuteJob = scope.launch {
            while (!AppState.isStopped(PhoneCleanFinderManagerPro.helper.get())) {
                withContext(Dispatchers.IO) {
                    RemoteTasks.instance.refresh()
                }
                delay(longIntervalMillis)
            }
        }
    }

    companion object Lock {
        val INSTANCE = Holder.timer
        val instance get() = INSTANCE
    }

    object Holder {
        val timer: GlobalMonitorTimer = GlobalMonitorTimer()
    }
}

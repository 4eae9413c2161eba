/*
 * Tracks charging and low-battery states, records push state and sends analytics events. Battery
 * level from MemoryUsageMonitor picks a low-battery stage flag, which ConfigGetter stores.
 * createPendingIntent builds the launch intent for a notification. saveConfig, reportStatus and
 * logStatus share the parameter map from getParams. getChargingDuration turns the stored charging
 * start time into elapsed text.
 */
package com.telvatro.phoneclean.remote.monitor.charge

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.MemoryUsageMonitor
import com.telvatro.phoneclean.data.enums.OperateSource
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.remote.monitor.charge.data.ChargeMonitorType
import com.telvatro.phoneclean.ui.abs.AbsMonitor
import com.telvatro.phoneclean.ui.splash.StartPageActivity
import com.telvatro.phoneclean.ui.splash.UmpRouterActivity
import strings.decodeString
import java.util.concurrent.TimeUnit

object ChargeMonitor : AbsMonitor() {
    @JvmField
    val instance: ChargeMonitor = this

    fun updateLowStatusStage() = setLowStatusStage()

    /**
     * Same as saveConfig, so each call also raises the stored push count by one.
     */
    fun saveAndReport(type: ChargeMonitorType, channelUser: Boolean) = saveConfig(type, channelUser)

    fun branchOnFlag(separateTargets: () -> Unit, rootTarget: () -> Unit) = conditionToggle(separateTargets, rootTarget)

    // Marks the low battery stage: 11..20 is stage one, 0..10 is stage two.
    fun setLowStatusStage() {
        // A level above 20, or a negative level, sets neither flag; for example, 15 sets stage
        // one. This code only ever sets the flags to true and never clears them.
        val level = MemoryUsageMonitor.instance.batteryLevel

        when {
            level in 11..20 -> {
                ConfigGetter.put { setLowBatteryStatusStageOne(true) }
            }
            level in 0..10 -> {
                ConfigGetter.put { setLowBatteryStatusStageTwo(true) }
            }
        }
    }

    // Runs [always] first, then the block matching the type's ordinal.
    fun dispatchByType(
        type: ChargeMonitorType,
        always: (ChargeMonitor) -> Unit,
        onChargingStart: (ChargeMonitor) -> Unit,
        onChargingReport: (ChargeMonitor) -> Unit,
        onLowBattery: (ChargeMonitor) -> Unit
    ) {
        always.invoke(this)

        // The branch depends on the declaration order of ChargeMonitorType, so reordering that
        // enum changes which block runs; ordinal 3 or higher runs only [always].
        when (type.ordinal) {
            0 -> onChargingStart.invoke(this)
            1 -> onChargingReport.invoke(this)
            2 -> onLowBattery.invoke(this)
        }
    }

    /**
     * Any target other than StartPageActivity is opened through UmpRouterActivity, with the
     * target's name as an extra; StartPageActivity is launched directly. The extras also carry the
     * PUSH source, the type and the channel flag.
     */
    fun createPendingIntent(context: Context, targetClass: Class<*>, type: ChargeMonitorType, channelUser: Boolean): PendingIntent? {
        return getServicePendingIntent(
            context,
            Intent(
                context,
                if (StartPageActivity::class.java.name != targetClass.name) {
                    UmpRouterActivity::class.java
                } else {
                    StartPageActivity::class.java
                }
            )
            .putExtra(decodeString(""), targetClass.name)
            .putExtra(decodeString(""), OperateSource.PUSH)
            .putExtra(decodeString(""), type)
            .putExtra(decodeString(""), channelUser)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    fun reportStatus(type: ChargeMonitorType, channelUser: Boolean) {
        // Sends the first event with no parameters and the second with the type and channel
        // parameters.
        PhoneManagerProAnalytics.instance.reportOutEvent(decodeString(""), null)
        PhoneManagerProAnalytics.instance.reportOutEvent(decodeString(""), getParams(type, channelUser))
    }

    fun getParams(type: ChargeMonitorType, channelUser: Boolean): Map<String, Any> {
        // The second entry holds one of two strings, chosen by channelUser.
        return mapOf(
            decodeString("") to type.value,
            decodeString("") to (if (channelUser) decodeString("") else decodeString(""))
        )
    }

    fun saveConfig(type: ChargeMonitorType, channelUser: Boolean) {
        // The count is read and written in the same put block, so the new count is always based on
        // the stored value.
        ConfigGetter.put {
            setChargeLastPushTime(System.currentTimeMillis())
            setChargePushCount(chargePushCount + 1)
        }
        PhoneManagerProAnalytics.instance.reportOutEvent(decodeString(""), null)
        PhoneManagerProAnalytics.instance.reportOutEvent(decodeString(""), getParams(type, channelUser))
    }

    fun logStatus(type: ChargeMonitorType, channelUser: Boolean) {
        PhoneManagerProAnalytics.instance.reportOutEvent(decodeString(""), getParams(type, channelUser))
    }

    fun getChargingDuration(): String {
        // A stored start time of 0 means no start is recorded, which gives a duration of 0 and the
        // result "0".
        val chargingTime = if (ConfigGetter.get().chargingTime == 0L) {
            System.currentTimeMillis()
        } else {
            ConfigGetter.get().chargingTime
        }
        val duration = System.currentTimeMillis() - chargingTime
        // For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds.
        val hours = duration / TimeUnit.HOURS.toMillis(1)
        val minutes = duration % TimeUnit.HOURS.toMillis(1) / TimeUnit.MINUTES.toMillis(1)
        val seconds = duration % TimeUnit.MINUTES.toMillis(1) / TimeUnit.SECONDS.toMillis(1)
        // Under one minute, only the seconds digits are returned, with no unit.
        return if (hours == 0L && minutes == 0L) {
            seconds.toString()
        } else if (hours != 0L) {
            "${hours}" + "" + "${minutes}" + "" + "${seconds}s"
        } else {
            "${minutes}" + decodeString("") + "${seconds}"
        }
    }
}

package com.telvatro.phoneclean.remote.monitor.charge

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.notice.NoticePoster
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.remote.monitor.charge.data.ChargeMonitorType
import com.telvatro.phoneclean.remote.monitor.charge.ui.ChargeRemoteViews
import com.telvatro.phoneclean.remote.monitor.func.FunMonitor
import helpers.ContextChecks
import noticeconfig.Data

/**
 * The charging monitor's state: the last charging status seen and the low battery stages.
 * Its checks end in an exception when their case does not apply (BatteryChargeReceiver goes on with the next one).
 */
class BatteryStatusManager {
    @JvmField
    var lastStatus = -1

    fun getBatteryStatus(intent: Intent): Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)

    fun getBatteryLevel(intent: Intent): Int {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        return if (level < 0 || scale <= 0) -1 else level * 100 / scale
    }

    /** Whether the charging status differs from the one seen before (the first one seen is no change); remembers it. */
    fun hasStatusChanged(intent: Intent): Boolean {
        val status = getBatteryStatus(intent)
        val changed = lastStatus != -1 && status != lastStatus
        lastStatus = status
        return changed
    }

    /** Throws when no charging notification may be posted (notifications of the channel off). */
    fun checkPushAllowed(context: Context, channelUser: Boolean) {
        if (!FunMonitor.instance.isOpenChannel(context, channelUser)) throw Exception("notifications off")
    }

    /**
     * Low battery: at 11..20 % and again at 0..10 % while not charging, one notification each (ChargeMonitor marks
     * the stage when it shows it). Throws when the battery is not low, so the charging checks run instead.
     */
    fun checkLowBattery(context: Context, channelUser: Boolean, intent: Intent) {
        val level = getBatteryLevel(intent)
        val status = getBatteryStatus(intent)
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        if (charging || level !in 0..LOW_LEVEL) {
            if (level > LOW_LEVEL) resetLowStages()
            throw Exception("battery not low")
        }
        val config = ConfigGetter.get()
        val stageShown = if (level > CRITICAL_LEVEL) config.lowBatteryStatusStageOne else config.lowBatteryStatusStageTwo
        if (!stageShown && config.lowBatteryReminderStatus && !ContextChecks.isRestricted(context)) {
            pushChargeNotification(context, ChargeMonitorType.LOW_BATTERY, channelUser)
        }
    }

    /** Above the low level again: both stages may be shown once more. */
    fun resetLowStages() {
        val config = ConfigGetter.get()
        if (config.lowBatteryStatusStageOne || config.lowBatteryStatusStageTwo) {
            ConfigGetter.put {
                setLowBatteryStatusStageOne(false)
                setLowBatteryStatusStageTwo(false)
            }
        }
    }

    fun pushChargeNotification(context: Context, type: ChargeMonitorType, channelUser: Boolean) {
        val views = ChargeRemoteViews(context, type, channelUser, false)
        val expandedViews = ChargeRemoteViews(context, type, channelUser, true)
        val builder = Data.Builder()
        builder.channelId = CHANNEL_ID
        builder.importance = 4
        builder.priority = 2
        builder.contentIntent = views.clickIntent
        NoticePoster.instance.postNotification(views, expandedViews, Data(builder))
    }

    companion object {
        const val LOW_LEVEL = 20
        const val CRITICAL_LEVEL = 10
        const val CHANNEL_ID = "charge"

        @JvmField
        val instance = BatteryStatusManager()
    }
}

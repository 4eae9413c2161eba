/*
 * Fills a charge-status notification view that shows one of three states (charging started,
 * charging progress, low battery) and wires its click targets. The constructor sets everything in
 * order: it hands the type to ChargeMonitor.dispatchByType to fill the texts, attaches the close
 * intent, then lets ChargeMonitor.branchOnFlag decide between separate root and button targets or
 * a single root target kept in clickIntent.
 */
package com.telvatro.phoneclean.remote.monitor.charge.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.strings.ReflectHelper
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.data.MemoryUsageMonitor
import com.telvatro.phoneclean.remote.monitor.charge.ChargeMonitor
import com.telvatro.phoneclean.remote.monitor.charge.data.ChargeMonitorType
import com.telvatro.phoneclean.ui.home.main.battery.ManageBatteryPageActivity
import com.telvatro.phoneclean.ui.home.main.batteryinfo.BatteryResultPageActivity
import androidx.core.content.ContextCompat as ColorUtil

/**
 * isShortView picks the compact head layout or the full layout, and only the full layout leads to
 * saveAndReport.
 */
class ChargeRemoteViews(
    private val context: Context, type: ChargeMonitorType, channelUser: Boolean, isShortView: Boolean
) : RemoteViews(
    ReflectHelper.decodeString(""),
    if (isShortView) R.layout.remote_charge_head else R.layout.remote_charge
) {

    /**
     * Set only when branchOnFlag takes its fallback branch, so it stays null when root and button
     * get separate targets.
     */
    var clickIntent: PendingIntent? = null

    init {
        // The always callback sees the monitor whatever the type. Each of the other callbacks
        // fills the same four text views, so every state shows the same title and value layout.
        ChargeMonitor.dispatchByType(
            type,
            always = { monitor ->
                if (!isShortView) {
                    // Skipped for the short view, so building the head variant does not save or
                    // report a second time.
                    monitor.saveAndReport(type, channelUser)
                }
            },
            onChargingStart = { monitor ->
                setTextViewText(R.id.tv_left_title, context.getString(R.string.battery))
                setTextViewText(R.id.tv_left_text, context.getString(R.string.charging))
                setTextViewText(R.id.tv_right_title, context.getString(R.string.power))
                setTextColor(R.id.tv_right_text, ColorUtil.getColor(context, R.color.color_main))
                setTextViewText(R.id.tv_right_text, context.getString(R.string.percent, MemoryUsageMonitor.instance.batteryLevel))
            },
            onChargingReport = { monitor ->
                setTextViewText(R.id.tv_left_title, context.getString(R.string.time))
                setTextViewText(R.id.tv_left_text, ChargeMonitor.getChargingDuration())
                setTextViewText(R.id.tv_right_title, context.getString(R.string.power))
                setTextColor(R.id.tv_right_text, ColorUtil.getColor(context, R.color.color_main))
                setTextViewText(R.id.tv_right_text, context.getString(R.string.percent, MemoryUsageMonitor.instance.batteryLevel))
            },
            onLowBattery = { monitor ->
                monitor.updateLowStatusStage()
                val redColor = ColorUtil.getColor(context, R.color.color_f55339)
                setTextViewText(R.id.tv_left_title, context.getString(R.string.battery))
                setTextViewText(R.id.tv_left_text, context.getString(R.string.low))
                setTextViewText(R.id.tv_right_title, context.getString(R.string.power))
                setTextColor(R.id.tv_right_text, redColor)
                setTextViewText(R.id.tv_right_text, context.getString(R.string.percent, MemoryUsageMonitor.instance.batteryLevel))
            })
        // Carries type and channelUser as extras so the activity opened from the close button can
        // tell which notification was dismissed.
        val intent = Intent(ReflectHelper.decodeString("")).putExtra(ReflectHelper.decodeString(""), type).putExtra(ReflectHelper.decodeString(""), channelUser)
        setOnClickPendingIntent(R.id.img_close, ChargeMonitor.getActivityPendingIntent(context, intent))
        //设置点击事件
        ChargeMonitor.branchOnFlag(separateTargets = {
            setOnClickPendingIntent(R.id.root_view, ChargeMonitor.buildPendingIntent(context))
            setOnClickPendingIntent(
                R.id.btn_do,
                ChargeMonitor.createPendingIntent(
                    context,
                    if (channelUser) ManageBatteryPageActivity::class.java
                    else BatteryResultPageActivity::class.java,
                    type,
                    channelUser
                )
            )
        }) {
            // Channel users go to ManageBatteryPageActivity and other users to
            // BatteryResultPageActivity, the same choice btn_do gets in the other branch.
            clickIntent = ChargeMonitor.createPendingIntent(
                context,
                if (channelUser) ManageBatteryPageActivity::class.java
                else BatteryResultPageActivity::class.java,
                type,
                channelUser
            )
            setOnClickPendingIntent(R.id.root_view, clickIntent)
        }
    }

}

/*
 * Builds the notification-style remote view for one monitor card, choosing a full or head layout
 * and filling the title, button text, icon and click targets for the given action type. The
 * constructor passes the action type and a list of lambdas to FunMonitor.bindActions; the first
 * lambda receives an object from it, and the rest each fill the card for one kind of alert. Every
 * card lambda ends in bindCard, which sets the views and wires click intents according to a remote
 * config value. The close button gets its own activity pending intent carrying the action type and
 * alert flag.
 */
package com.telvatro.phoneclean.remote.monitor.func.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.content.ContextCompat as ColorUtil
import com.telvatro.phoneclean.R
import com.telvatro.phoneclean.core.firebase.PhoneManagerProConfig
import com.telvatro.phoneclean.data.AppInfoGetter
import com.telvatro.phoneclean.data.MemoryUsageMonitor
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.remote.monitor.func.FunMonitor
import com.telvatro.phoneclean.ui.home.main.appprocess.AppProcessListPageActivity
import com.telvatro.phoneclean.ui.home.main.battery.ManageBatteryPageActivity
import com.telvatro.phoneclean.ui.home.main.batteryinfo.BatteryResultPageActivity
import com.telvatro.phoneclean.ui.home.main.junk.JunkPageActivity
import com.telvatro.phoneclean.ui.home.main.optimize.PhoneOptimizerPageActivity
import com.telvatro.phoneclean.ui.splash.StartPageActivity
import com.telvatro.phoneclean.utils.JunkRouter
import app.util2.FormatUtils as SizeFormatter
import strings.StringDecoder
import app.text2.StyledText

/**
 * A RemoteViews subclass, so all view changes are recorded as remote actions and only take effect
 * when the host applies this object.
 */
class FunRemoteViews : RemoteViews {
    val context: Context
    val actionType: ActionType
    /**
     * Stays null unless bindCard takes the root-target branch, where it holds the same intent set
     * on view_root.
     */
    var rootPendingIntent: PendingIntent? = null
    val hasAlert: Boolean
    val protectDays: Long
    val appCount: Int
    /**
     * Resolved once in the constructor so every styled keyword across the cards shares the same
     * highlight color.
     */
    val alertColor: Int
    /**
     * Also decides whether the first bindActions lambda schedules an alert; head layouts never do.
     */
    val headLayout: Boolean

    /**
     * The layout id passed to super depends on headLayout, so both layouts must contain tv_title,
     * tv_btn, img_type, view_root and img_close for the later view calls to target existing ids.
     */
    constructor(
        context: Context,
        actionType: ActionType,
        protectDays: Long,
        appCount: Int,
        hasAlert: Boolean,
        headLayout: Boolean
    ) : super(
        StringDecoder.decode(""), if (headLayout) R.layout.remote_func_monitor_head else R.layout.remote_func_monitor
    ) {
        this.context = context
        this.actionType = actionType
        this.hasAlert = hasAlert
        this.protectDays = protectDays
        this.appCount = appCount
        this.headLayout = headLayout
        alertColor = ColorUtil.getColor(this.context, R.color.color_f55339)
        // Fields are assigned before this call because the lambdas read this.hasAlert,
        // this.appCount and the other properties when they run.
        FunMonitor.instance.bindActions(
            actionType,
            {
                // Only the full layout persists and schedules an alert, so building a head view
                // does not schedule a second one for the same action.
                if (!this.headLayout) {
                    it.saveAndScheduleAlert(this.actionType, this.hasAlert)
                }
            },
            {
                bindCard(
                    if (this.hasAlert) {
                        // The estimated junk size is formatted once and reused as the keyword, so
                        // the bold colored span matches the exact text inserted into the string.
                        val size = SizeFormatter.formatSize(MemoryUsageMonitor.instance.estimatedJunkSize)
                        StyledText.Builder(
                            this.context.getString(R.string.guide_junk_channel_user, size)
                        ).apply {
                            keyword = size
                            setBold()
                            setColor(this@FunRemoteViews.alertColor)
                        }.result
                    } else this.context.getString(R.string.alert_junk),
                    this.context.getString(R.string.clean),
                    R.drawable.popup_junk,
                    JunkRouter.instance.routeClass
                )
            },
            {
                // With an alert the text nests ram_reach inside alert_ram_optimize and the button
                // leads to the optimizer; without one it shows the app count and leads to the
                // process list.
                bindCard(
                    if (this.hasAlert) {
                        val percent = MemoryUsageMonitor.instance.percentText
                        StyledText.Builder(
                            this.context.getString(
                                R.string.alert_ram_optimize, this.context.getString(
                                    R.string.ram_reach, percent
                                )
                            )
                        ).apply {
                            keyword = percent
                            setBold()
                            setColor(this@FunRemoteViews.alertColor)
                        }.result
                    } else {
                        // For example, appCount 5 formats the apps string with 5, that phrase is
                        // inserted into guide_optimize_process, and the same phrase is then bolded
                        // and colored.
                        val apps = this.context.getString(R.string.apps, this.appCount)
                        StyledText.Builder(
                            this.context.getString(R.string.guide_optimize_process, apps)
                        ).apply {
                            keyword = apps
                            setBold()
                            setColor(this@FunRemoteViews.alertColor)
                        }.result
                    },
                    if (this.hasAlert) this.context.getString(R.string.optimize) else this.context.getString(
                        R.string.view
                    ),
                    R.drawable.popup_app,
                    if (this.hasAlert) PhoneOptimizerPageActivity::class.java else AppProcessListPageActivity::class.java
                )
            },
            {
                bindCard(
                    if (this.hasAlert) {
                        // The battery alert's app count comes from AppInfoGetter.getRandomValue
                        // rather than the appCount field used by the RAM card.
                        val apps = this@FunRemoteViews.context.getString(
                            R.string.apps, AppInfoGetter.instance.getRandomValue()
                        )
                        StyledText.Builder(
                            this.context.getString(R.string.alert_battery, apps)
                        ).apply {
                            keyword = apps
                            setBold()
                            setColor(this@FunRemoteViews.alertColor)
                        }.result
                    } else this.context.getString(R.string.guide_battery_info),
                    if (this.hasAlert) this.context.getText(R.string.optimize) else this.context.getText(R.string.view),
                    R.drawable.popup_battery,
                    if (this.hasAlert) ManageBatteryPageActivity::class.java else BatteryResultPageActivity::class.java
                )
            },
            {
                // This card has the same title, button and target whether or not hasAlert is set.
                bindCard(
                    this.context.getString(R.string.guide_security),
                    this.context.getString(R.string.scan_now),
                    R.drawable.popup_security,
                    JunkPageActivity::class.java
                )
            },
            {
                // The protect-days phrase is built first so it can serve both as the format
                // argument and as the highlighted keyword.
                val days = this.context.getString(
                    R.string.protect_days,
                    this.protectDays
                )
                bindCard(
                    StyledText.Builder(
                        this.context.getString(R.string.alert_long_no_clean, days)
                    ).apply {
                        keyword = days
                        setBold()
                        setColor(this@FunRemoteViews.alertColor)
                    }.result, this.context.getString(R.string.clean), R.drawable.popup_long,
                    JunkRouter.instance.routeClass
                )
            },
            {
                // This card and the two after it all open StartPageActivity, differing only in
                // text and icon.
                bindCard(
                    this.context.getString(R.string.alert_large_file),
                    this.context.getString(R.string.clean),
                    R.drawable.popup_file,
                    StartPageActivity::class.java
                )
            },
            {
                bindCard(
                    this.context.getString(R.string.alert_speaker),
                    this.context.getString(R.string.clean),
                    R.drawable.popup_speaker,
                    StartPageActivity::class.java
                )
            },
            {
                bindCard(
                    this.context.getString(R.string.alert_compres),
                    this.context.getString(R.string.compress),
                    R.drawable.popup_photo,
                    StartPageActivity::class.java
                )
            }
        )
        // The close intent is built separately from bindCard, so it is set even when no card
        // lambda runs.
        setOnClickPendingIntent(
            R.id.img_close, FunMonitor.instance.getActivityPendingIntent(
                this.context, Intent(StringDecoder.decode("")).apply {
                    this.putExtra(StringDecoder.decode(""), this@FunRemoteViews.actionType)
                    this.putExtra(StringDecoder.decode(""), this@FunRemoteViews.hasAlert)
                })
        )
    }

    /**
     * Fills the shared title, button and icon views, then wires clicks; both branches rebuild the
     * target intent from the current actionType and hasAlert.
     */
    fun bindCard(title: CharSequence, buttonText: CharSequence, iconRes: Int, targetClass: Class<*>) {
        setTextViewText(R.id.tv_title, title)
        setTextViewText(R.id.tv_btn, buttonText)
        setImageViewResource(R.id.img_type, iconRes)

        // In this branch the button opens the target page, while tapping anywhere else on the card
        // uses the generic root intent.
        val separateTargets = {
            setOnClickPendingIntent(
                R.id.tv_btn, FunMonitor.instance.buildPendingIntent(
                    context, targetClass, actionType, hasAlert
                )
            )
            setOnClickPendingIntent(
                R.id.view_root, FunMonitor.instance.buildRootPendingIntent(
                    context
                )
            )
        }
        // In this branch the whole card opens the target page, and tv_btn gets no handler of its
        // own from this call.
        val rootTarget = {
            rootPendingIntent = FunMonitor.instance.buildPendingIntent(
                context, targetClass, actionType, hasAlert
            )
            setOnClickPendingIntent(R.id.view_root, rootPendingIntent)
        }
        // A zero config value gives the button and the root separate targets; otherwise the root opens the page
        if (PhoneManagerProConfig.instance.getLong(StringDecoder.decode("")) == 0L) separateTargets() else rootTarget()
    }
}

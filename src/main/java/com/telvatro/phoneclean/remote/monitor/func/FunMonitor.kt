/*
 * Schedules and records reminder pushes by keeping push times, counts and random intervals in the
 * shared config through ConfigGetter, and by reporting analytics events with per-action
 * parameters. saveAndScheduleAlert runs after a push and picks the next interval.
 * reportClickAndSaveConfig runs after a click and resets the close counter that
 * saveAndScheduleAlert cycles through. initialized and bindActions run a setup block, then route
 * an ActionType to one of eight callbacks. push builds the popup intent and hands it, with a
 * PushAction that posts the notification, to the inherited pushIntent.
 */
package com.telvatro.phoneclean.remote.monitor.func

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.telvatro.phoneclean.Config
import com.telvatro.phoneclean.data.ConfigGetter
import com.telvatro.phoneclean.data.enums.ActionType
import com.telvatro.phoneclean.data.enums.OperateSource
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics
import com.telvatro.phoneclean.ui.abs.AbsMonitor
import com.telvatro.phoneclean.ui.splash.StartPageActivity
import com.telvatro.phoneclean.ui.splash.UmpRouterActivity
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import app.strings.ReflectHelper
import app.util2.FormatUtils
import com.telvatro.phoneclean.remote.monitor.func.ui.FuncPopupPageActivity

class FunMonitor : AbsMonitor() {
    /**
     * Any target other than StartPageActivity is launched through UmpRouterActivity. The real
     * target's class name travels as the first extra, followed by the FUN_POP source, the action
     * type (possibly null) and the cancel flag. The finished intent is wrapped by the inherited
     * getServicePendingIntent.
     */
    fun buildPendingIntent(
        context: Context,
        cls: Class<*>,
        funType: ActionType?,
        notificationCanCancel: Boolean
    ): PendingIntent {
        var activityClass = cls
        // Only the class name is compared. Passing StartPageActivity opens it directly, while
        // passing any other activity opens UmpRouterActivity with that activity's name in the
        // extras.
        if (StartPageActivity::class.java.name != cls.name) {
            activityClass = UmpRouterActivity::class.java
        }
        val intent =
            Intent(context, activityClass).putExtra(
                ReflectHelper.decodeString(""),
                cls.name
            ).putExtra(
                ReflectHelper.decodeString(""),
                OperateSource.FUN_POP
            ).putExtra(
                ReflectHelper.decodeString(""),
                funType
            ).putExtra(
                ReflectHelper.decodeString(""),
                notificationCanCancel
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        return getServicePendingIntent(
            context, intent
        )
    }

    /**
     * Reports two events, and only the second carries the getParams map. It then sets the next
     * fun-pop interval to 45–75 minutes and resets the close count to 0, so the next non-LONG_TIME
     * push that saveAndScheduleAlert schedules uses its shortest range.
     */
    fun reportClickAndSaveConfig(actionType: ActionType?, notificationCanCancel: Boolean) {
        PhoneManagerProAnalytics.instance.reportOutEventImpl(
            ReflectHelper.decodeString(""),
            null
        )
        val params: Map<String, Any?>? = getParams(actionType, notificationCanCancel)
        PhoneManagerProAnalytics.instance.reportOutEventImpl(
            ReflectHelper.decodeString(""),
            params
        )
        // For example, a draw of 60 minutes is stored as 3,600,000 ms.
        val gapInMinutes: Long = randomInRange(45, 75)
        ConfigGetter.update { builder: Config.Builder ->
            builder.setFunPopPushInterval(
                TimeUnit.MINUTES.toMillis(
                    gapInMinutes
                )
            )
            builder.setFunPopCloseCount(0)
        }
    }

    // Both bounds are inclusive.
    fun randomInRange(min: Long, max: Long): Long {
        // Random.nextLong excludes its upper bound, hence max + 1. min must not exceed max, and
        // max must be below Long.MAX_VALUE, or the call throws.
        val random = Random.nextLong(min, max + 1)
        ReflectHelper.decodeString("")
        ReflectHelper.decodeString("")
        return random
    }

    /**
     * First records the push time, the type name (null when actionType is null) and an incremented
     * funPopPushCount in one update. It then picks and stores the next interval by type and
     * reports two events, the first with parameters and the second without.
     */
    fun saveAndScheduleAlert(actionType: ActionType?, notificationCanCancel: Boolean) {
        ConfigGetter.update { builder: Config.Builder ->
            builder.setFunPopLastPushTime(
                System.currentTimeMillis()
            )
            builder.setFunPopLastPushType(actionType?.name)
            val pushCount: Int = builder.funPopPushCount
            builder.setFunPopPushCount(pushCount + 1)
        }
        var interval: Long
        if (ActionType.LONG_TIME == actionType) {
            var pushCount: Int = ConfigGetter.get().longTimePopPushCount
            val lastDay: Int = FormatUtils.dayOfMonth(ConfigGetter.get().longTimePopLastPushTime)
            val today: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            // The daily count restarts whenever the last long-time push fell on a different day of
            // the month.
            if (today != lastDay) {
                pushCount = 0
            }
            // The second long-time push of a day gets a zero-hour interval, and every other push
            // gets 2–7 hours. For example, the first push today has count 0 and might draw 4
            // hours, storing count 1. The next push then gets interval 0 and stores count 2.
            if (pushCount == 1) {
                interval = 0
            } else {
                interval = randomInRange(2, 7)
            }
            // The interval is in hours here but in minutes in the other branch, and both are
            // stored as milliseconds.
            ConfigGetter.update { builder: Config.Builder ->
                builder.setLongTimePopPushInterval(
                    TimeUnit.HOURS.toMillis(interval)
                )
                builder.setLongTimePopPushCount(pushCount + 1)
                builder.setLongTimePopLastPushTime(
                    System.currentTimeMillis()
                )
            }
        } else {
            // The close count cycles 0 → 1 → 2 → 0. Count 0 gives 5–15 minutes, count 1 gives
            // 10–30, and any other value gives 47–75.
            val pushCount: Int = ConfigGetter.get().funPopCloseCount
            ReflectHelper.decodeString("")
            ReflectHelper.decodeString("")
            when (pushCount) {
                0 -> interval = randomInRange(5, 15)
                1 -> interval = randomInRange(10, 30)
                else -> interval = randomInRange(47, 75)
            }
            ConfigGetter.update { builder: Config.Builder ->
                builder.setFunPopPushInterval(
                    TimeUnit.MINUTES.toMillis(interval)
                )
                // The modulo wraps the counter, so after the 47–75 minute step the next push
                // starts again at 5–15 minutes.
                builder.setFunPopCloseCount((pushCount + 1) % 3)
            }
        }
        PhoneManagerProAnalytics.instance.reportOutEventImpl(
            ReflectHelper.decodeString(""),
            getParams(actionType, notificationCanCancel)
        )
        PhoneManagerProAnalytics.instance.reportOutEventImpl(
            ReflectHelper.decodeString(""),
            null
        )
    }

    /**
     * Runs block synchronously with this monitor before dispatching. At most one callback then
     * runs, on the caller's thread, and none runs for null or unmapped types.
     */
    fun initialized(
        funType: ActionType?,
        block: (FunMonitor) -> Unit,
        onAfterEvent: () -> Unit,
        onNotOpen: () -> Unit,
        onInvalidUninstall: () -> Unit,
        onInvalidInstall: () -> Unit,
        onBlock: () -> Unit,
        onIsVipBlock: () -> Unit,
        onIsOpenBlock: () -> Unit,
        onInvalidBatteryOptimization: () -> Unit
    ) {
        block(this)
        dispatchAction(
            funType,
            onAfterEvent,
            onNotOpen,
            onInvalidUninstall,
            onInvalidInstall,
            onBlock,
            onIsVipBlock,
            onIsOpenBlock,
            onInvalidBatteryOptimization
        )
    }

    /**
     * Takes the same arguments in the same order and only forwards them to initialized.
     */
    fun bindActions(
        funType: ActionType?, block: (FunMonitor) -> Unit, onAfterEvent: () -> Unit, onNotOpen: () -> Unit,
        onInvalidUninstall: () -> Unit, onInvalidInstall: () -> Unit, onBlock: () -> Unit, onIsVipBlock: () -> Unit,
        onIsOpenBlock: () -> Unit, onInvalidBatteryOptimization: () -> Unit
    ) = initialized(
        funType, block, onAfterEvent, onNotOpen, onInvalidUninstall, onInvalidInstall, onBlock, onIsVipBlock,
        onIsOpenBlock, onInvalidBatteryOptimization
    )

    /**
     * Calls the one-argument buildPendingIntent overload, not the four-argument one declared
     * above.
     */
    fun buildRootPendingIntent(context: Context): PendingIntent = buildPendingIntent(context)

    /**
     * Sends a single event. A null actionType sends null parameters.
     */
    fun reportEvent(actionType: ActionType?, notificationCanCancel: Boolean) {
        PhoneManagerProAnalytics.instance.reportOutEventImpl(
            ReflectHelper.decodeString(""),
            getParams(actionType, notificationCanCancel)
        )
    }

    /**
     * Returns null for a null action and otherwise a one-entry map. Because the branch is on the
     * ordinal, reordering the ActionType entries changes which types get the cancel-dependent
     * value. Every other type reports its own value field.
     */
    fun getParams(
        actionType: ActionType?,
        notificationCanCancel: Boolean
    ): Map<String, Any?>? {
        if (actionType == null) {
            return null
        }
        var params: Map<String, Any?>
        // The action types at ordinals 1 and 3 report a value that depends on notificationCanCancel.
        when (actionType.ordinal) {
            1 -> if (notificationCanCancel) {
                params =
                    mutableMapOf(
                        ReflectHelper.decodeString("") to
                        ReflectHelper.decodeString("")
                    )
            } else {
                params =
                    mutableMapOf(
                        ReflectHelper.decodeString("") to
                        ReflectHelper.decodeString("")
                    )
            }

            3 -> if (notificationCanCancel) {
                params =
                    mutableMapOf(
                        ReflectHelper.decodeString("") to
                        ReflectHelper.decodeString("")
                    )
            } else {
                params =
                    mutableMapOf(
                        ReflectHelper.decodeString("") to
                        ReflectHelper.decodeString("")
                    )
            }

            else -> params =
                mutableMapOf(
                    ReflectHelper.decodeString("") to actionType.value
                )
        }

        return params
    }

    /**
     * Only the long-time status flag is set, and nothing else in the config changes.
     */
    fun onJunkOrLongTimeClick() {
        ConfigGetter.update { builder: Config.Builder ->
            builder.setLongTimeStatus(
                true
            )
        }
    }

    /**
     * Each of the eight listed types maps to exactly one callback. LONG_TIME goes to onBlock, not
     * to a long-time callback. Null and any unlisted type do nothing.
     */
    fun dispatchAction(
        funType: ActionType?,
        onAfterEvent: () -> Unit,
        onNotOpen: () -> Unit,
        onInvalidUninstall: () -> Unit,
        onInvalidInstall: () -> Unit,
        onBlock: () -> Unit,
        onIsVipBlock: () -> Unit,
        onIsOpenBlock: () -> Unit,
        onInvalidBatteryOptimization: () -> Unit
    ) {
        when (funType) {
            ActionType.NOT_OPEN -> onNotOpen()
            ActionType.UNINSTALL -> onInvalidUninstall()
            ActionType.LONG_TIME -> onBlock()
            ActionType.AFTER_EVENT -> onAfterEvent()
            ActionType.INSTALL -> onInvalidInstall()
            ActionType.VIP_BLOCK -> onIsVipBlock()
            ActionType.OPEN_BLOCK -> onIsOpenBlock()
            ActionType.BATTERY_OPTIMIZATION -> onInvalidBatteryOptimization()
            else -> {}
        }
    }

    /** Notifications of the reminders' channel are on (channel users skip the check). */
    fun isOpenChannel(context: Context, channelUser: Boolean): Boolean {
        // Channel users get the IsOpenChannelTrue singleton. Everyone else gets a new
        // IsOpenChannelCheck that queries the notification state when invoked.
        val check: () -> Boolean = if (channelUser) IsOpenChannelTrue else IsOpenChannelCheck(context)
        return check()
    }

    /** Shows the chosen reminder: the popup page where remote config allows it, else the notification. */
    fun push(context: Context, funType: ActionType, protectDays: Long, appCount: Int, isFullScreen: Boolean) {
        // FLAG_ACTIVITY_NEW_TASK is required because the context may not be an Activity.
        val intent = Intent(context, FuncPopupPageActivity::class.java)
            .putExtra(ReflectHelper.decodeString(""), funType)
            .putExtra(FuncPopupPageActivity.extraProtectDays, protectDays)
            .putExtra(FuncPopupPageActivity.extraAppCount, appCount)
            .putExtra(ReflectHelper.decodeString(""), isFullScreen)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // isFullScreen is passed to PushAction as its notificationCanCancel argument.
        pushIntent(context, intent, isFullScreen, PushAction(context, funType, protectDays, appCount, isFullScreen))
    }

    companion object {
        @JvmField val instance: FunMonitor = FunMonitor()
        /**
         * INSTANCE is the same object as instance.
         */
        @JvmField val INSTANCE: FunMonitor = instance
    }
}

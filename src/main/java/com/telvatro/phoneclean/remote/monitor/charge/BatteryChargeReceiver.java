/*
 * Decides, on a battery broadcast, whether to post a charging notification. The receiver is a
 * shared singleton that passes all state and decisions to BatteryStatusManager.instance.
 * checkPushAllowed gates everything. checkLowBattery runs next and records lastStatus, and when
 * that step throws, the status-change path picks between a charging-start and a charging-report
 * notification. Each notification also needs its config switch turned on and the context not
 * restricted.
 */
package com.telvatro.phoneclean.remote.monitor.charge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.io.Checks;

import helpers.ContextChecks;

import app.strings.ReflectHelper;

import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.remote.monitor.charge.data.ChargeMonitorType;
import com.telvatro.phoneclean.utils.ChannelUtils;

import java.util.Objects;

public final class BatteryChargeReceiver extends BroadcastReceiver {
    public static final BatteryChargeReceiver instance = new BatteryChargeReceiver();

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent yields a null action, which cannot match the expected action, so nothing
        // runs.
        if (Checks.areEqual(ReflectHelper.decode(""), intent == null ? null : intent.getAction())) {
            BatteryStatusManager batteryStatusManager = BatteryStatusManager.instance;
            Objects.requireNonNull(batteryStatusManager);
            if (context != null && intent != null) {
                // Read once, so every manager call in this broadcast sees the same channel flag.
                boolean channelUser = ChannelUtils.INSTANCE.isChannelUser();
                try {
                    batteryStatusManager.checkPushAllowed(context, channelUser);
                } catch (Exception e) {
                    // When pushes are not allowed, hasStatusChanged is still called before
                    // returning, and its result is discarded.
                    batteryStatusManager.hasStatusChanged(intent);
                    return;
                }
                try {
                    batteryStatusManager.checkLowBattery(context, channelUser, intent);
                    // lastStatus is updated here only when checkLowBattery returns normally.
                    batteryStatusManager.lastStatus = batteryStatusManager.getBatteryStatus(intent);
                } catch (Exception e) {
                    if (batteryStatusManager.hasStatusChanged(intent)) {
                        int batteryStatus = batteryStatusManager.getBatteryStatus(intent);
                        // Example: a CHARGING status takes the else branch, and DISCHARGING or
                        // FULL may post a report. Any other value, such as NOT_CHARGING or
                        // UNKNOWN, posts nothing.
                        if (batteryStatus != BatteryManager.BATTERY_STATUS_CHARGING) {
                            if (batteryStatus == BatteryManager.BATTERY_STATUS_DISCHARGING || batteryStatus == BatteryManager.BATTERY_STATUS_FULL) {
                                if (ConfigGetter.get().getChargingReportReminderStatus() && !ContextChecks.isRestricted(context)) {
                                    batteryStatusManager.pushChargeNotification(context, ChargeMonitorType.CHARGING_REPORT, channelUser);
                                }
                            }
                        } else {
                            // The charging task is launched whether or not the charging-start
                            // reminder is enabled.
                            ConfigGetter.launch(BatteryStatusManager$doChargingThings$1.INSTANCE);
                            if (ConfigGetter.get().getChargingReminderStatus() && !ContextChecks.isRestricted(context)) {
                                batteryStatusManager.pushChargeNotification(context, ChargeMonitorType.CHARGING_START, channelUser);
                            }
                        }
                    }
                }
            }
        }
    }
}

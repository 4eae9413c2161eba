/*
 * Receives monitor broadcasts and dispatches on one of three action strings. The first passes an
 * ActionType and a flag to FunMonitor. The second passes a ChargeMonitorType and a flag to
 * ChargeMonitor. The third reports one of two analytics events, chosen by AppMonitorType. After
 * any dispatch, and also when the intent or its action is null, it cancels a notification through
 * NoticePoster's shared helper.
 */
package app.monitor.receiver;

import app.notice.NoticePoster;
import app.strings.ReflectHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.remote.monitor.app.data.AppMonitorType;
import com.telvatro.phoneclean.remote.monitor.charge.ChargeMonitor;
import com.telvatro.phoneclean.remote.monitor.charge.data.ChargeMonitorType;
import com.telvatro.phoneclean.remote.monitor.func.FunMonitor;

import java.util.Objects;

public final class MonitorReceiver extends BroadcastReceiver {

    public static final MonitorReceiver INSTANCE = new MonitorReceiver();

    public static final String ACTION_FUN_MONITOR =
            ReflectHelper.decodeString("");

    public static final String ACTION_CHARGE_MONITOR =
            ReflectHelper.decodeString("");

    public static final String ACTION_APP_MONITOR =
            ReflectHelper.decodeString("");

    @Override
    public final void onReceive(Context context, Intent intent) {
        // When the intent or its action is null, dispatch is skipped, but the cancellation below
        // still runs.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(ACTION_FUN_MONITOR)) {
                    ActionType actionType;
                    try {
                        // Both a failed cast and a failed extra read become null. Unlike the other
                        // branches, this one has no default, so FunMonitor can receive null.
                        actionType = (ActionType) intent
                                .getSerializableExtra(ReflectHelper.decodeString(""));
                    } catch (Exception ex) {
                        actionType = null;
                    }
                    Bundle funExtras = intent.getExtras();
                    // When the extras or the key are missing, the flag is false, because
                    // Bundle.getBoolean defaults to false.
                    boolean notificationCanCancel = funExtras != null && funExtras.getBoolean(ReflectHelper.decodeString(""));
                    FunMonitor.INSTANCE.reportEvent(actionType, notificationCanCancel);
                } else if (action.equals(ACTION_CHARGE_MONITOR)) {
                    ChargeMonitorType chargeType;
                    try {
                        chargeType = (ChargeMonitorType) intent.getSerializableExtra(ReflectHelper.decodeString(""));
                        // A missing extra and a wrong type both fall back to DEFAULT, so
                        // ChargeMonitor always gets a non-null type.
                        if (chargeType == null) {
                            chargeType = ChargeMonitorType.DEFAULT;
                        }
                    } catch (Exception ex) {
                        chargeType = ChargeMonitorType.DEFAULT;
                    }
                    Bundle chargeExtras = intent.getExtras();
                    boolean channelUser = chargeExtras != null && chargeExtras.getBoolean(ReflectHelper.decodeString(""));
                    // channelUser is read the same way as the flag above and is false when it is
                    // absent.
                    ChargeMonitor.INSTANCE.logStatus(chargeType, channelUser);
                } else if (action.equals(ACTION_APP_MONITOR)) {
                    AppMonitorType monitorType;
                    try {
                        monitorType = (AppMonitorType) intent.getSerializableExtra(ReflectHelper.decodeString(""));
                        if (monitorType == null) {
                            monitorType = AppMonitorType.DEFAULT;
                        }
                    } catch (Exception ex) {
                        monitorType = AppMonitorType.DEFAULT;
                    }
                    // Because of the defaulting above, a missing or unreadable type reports the
                    // DEFAULT event. A value that is neither DEFAULT nor ALTERNATE reports
                    // nothing.
                    if (AppMonitorType.DEFAULT == monitorType) {
                        PhoneManagerProAnalytics.reportOutEventImpl(PhoneManagerProAnalytics.INSTANCE,
                                ReflectHelper.decodeString(""), null);
                    } else if (AppMonitorType.ALTERNATE == monitorType) {
                        PhoneManagerProAnalytics.reportOutEventImpl(PhoneManagerProAnalytics.INSTANCE,
                                ReflectHelper.decodeString(""), null);
                    }
                }
            }
        }

        // Whatever the broadcast, cancel notification 2 on the shared poster.
        NoticePoster poster = NoticePoster.INSTANCE;
        // This check runs outside the try block, so a null INSTANCE throws out of onReceive.
        Objects.requireNonNull(poster);
        try {
            // Catching Throwable means a failure here, including a null helper or manager field,
            // only prints a stack trace and does not stop the receiver.
            poster.notificationHelper.notificationManager.cancel(null, 2);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

/*
 * Retries until AppHolder's store is resolved. Each run reads the current parameter value and
 * either resolves the store with it or, when the value is empty or equals the string
 * ReflectHelper.decodeString returns, schedules itself again after its interval; both outcomes are
 * written to the debug log.
 */
package com.ralnevan.insight.scheduler;

import android.os.Handler;
import android.text.TextUtils;

import com.ralnevan.insight.AppHolder;
import com.ralnevan.insight.filestore.DebugLogUtils;

import app.strings.ReflectHelper;

public class PeriodicTask extends TimerTask2 {

    public PeriodicTask(Handler handler, long delay, long interval) {
        super(handler, delay, interval);
    }

    @Override
    public void run() {
        // Once the store is resolved, the task does nothing and stops rescheduling itself.
        if (AppHolder.getStore().isResolved()) {
            return;
        }
        String value = AppHolder.getParams().getValue();
        String message;
        if (!TextUtils.isEmpty(value) && !ReflectHelper.decodeString("").equals(value)) {
            AppHolder.getStore().resolve(value);
            message = ReflectHelper.decodeString("") + value;
        } else {
            // Value not available yet: run again after the interval
            scheduleAfter(getInterval());
            message = ReflectHelper.decodeString("");
        }
        DebugLogUtils.debugValue((Object) message);
    }
}

/*
 * Holds a timeout listener and the Timer for it. startTimer stores the listener, cancels any
 * running timer and schedules a TimeoutTask with this holder. onExpired calls the stored listener
 * unless clearValue has removed it.
 */
package com.ironsource.mediationsdk.timer;

import timeout.TimeoutTask;

import java.util.Timer;

public final class TimeoutTimer extends TimerHolder<TimeoutTimer.TimeoutListener> {
    public TimeoutTimer(long delayMillis) {
        super(delayMillis);
    }

    public final void startTimer(TimeoutListener timeoutListener) {
        // A zero or negative delay, or a null listener, leaves the previous listener and timer
        // untouched.
        if (!(this.delayMillis <= 0L) && timeoutListener != null) {
            this.value = timeoutListener;
            cancelTimer();
            this.timer = new Timer();
            this.timer.schedule(new TimeoutTask(this), this.delayMillis);
        }
    }

    public final void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            // Nulling the field makes a repeat call do nothing.
            this.timer = null;
        }
    }

    @Override
    public final void onExpired() {
        if (this.value != null) {
            this.value.onTimeout();
        }
    }

    public interface TimeoutListener {
        void onTimeout();
    }

}

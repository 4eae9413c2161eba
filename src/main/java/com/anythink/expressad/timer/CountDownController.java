/*
 * Wraps an Android CountDownTimer whose settings come from chained setters. start builds the timer
 * through reset on first use. stop cancels the timer and drops it, so the next start builds a new
 * one from the current settings.
 */
package com.anythink.expressad.timer;

import android.os.CountDownTimer;

public final class CountDownController {
    private static final long DEFAULT_DURATION = 1000;
    private long duration;
    private TimerCallback callback = null;
    private long startTime = 0;
    private TickTimer timer = null;

    private CountDownController setDuration(long j) {
        // A negative value falls back to 1000, while zero is kept; for example, -5 becomes 1000.
        // reset later replaces a zero value.
        this.duration = j >= 0 ?  j : DEFAULT_DURATION;
        return this;
    }

    private CountDownController setCallback(TimerCallback timerCallback) {
        this.callback = timerCallback;
        return this;
    }

    private CountDownController setStartTime(long j) {
        this.startTime = j;
        return this;
    }

    private void start() {
        if (timer == null) {
            reset();
        }
        // start does not cancel a timer that already exists, so calling it twice restarts that
        // same timer.
        timer.start();
    }

    private void stop() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.timer = null;
        }
    }

    private void reset() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.timer = null;
        }
        // A non-positive duration is replaced for good, not only for this timer
        if (this.duration <= 0) {
            // With startTime 0 and duration 0, duration becomes 1000.
            this.duration = this.startTime + 1000;
        }
        // startTime is passed as millisInFuture and duration as countDownInterval. For example,
        // 5000 and 1000 count down five seconds with ticks about once a second.
        this.timer = new TickTimer(this.startTime, this.duration);
        this.timer.setCallback(this.callback);
    }

    public static final class TickTimer extends CountDownTimer {
        private TimerCallback callback;

        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public final void onTick(long millisUntilFinished) {

        }

        @Override
        public final void onFinish() {

        }

        public final void setCallback(TimerCallback timerCallback) {
            this.callback = timerCallback;
        }
    }
}

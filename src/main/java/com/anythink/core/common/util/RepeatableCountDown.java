/*
 * Wraps an Android CountDownTimer so a countdown can be paused, resumed and restarted, with
 * subclasses receiving ticks through onTick2 and the end through onFinish2. The remaining field
 * tracks the time left. Each tick stores it, stop cancels the timer but keeps it so startIfIdle
 * resumes from there, and reset cancels the timer and restores it to the full duration. The idle
 * flag prevents two live timers, because startTimer cancels a running timer before creating the
 * next one.
 */
package com.anythink.core.common.util;

import android.os.CountDownTimer;

import app.strings.StringDecoder;

public abstract class RepeatableCountDown {

    private static final String TAG = StringDecoder.decodeString("");
    private CountDownTimer timer;
    private long duration;
    private long remaining;
    private boolean idle = true;
    /**
     * The tick period is 500 ms.
     */
    private long interval = 1 * 500;



    public abstract void onFinish2();

    public abstract void onTick2(long millisUntilFinished);

    public RepeatableCountDown(long millisInFuture) {
        this.duration = millisInFuture;
        this.remaining = millisInFuture;
    }


    public final void start() {
        startTimer(remaining, interval);
    }

    /**
     * Replaces all three settings and then starts from the new remaining value.
     */
    private void reconfigure(long duration, long remaining, long interval) {
        this.duration = duration;
        this.remaining = remaining;
        this.interval = interval;
        start();
    }



    public final void setRemaining(long remaining) {
        this.remaining = remaining;
    }

    /**
     * synchronized so that concurrent starts cannot both create timers; nothing starts when the
     * duration or the interval is not positive.
     */
    private synchronized void startTimer(final long remaining, final long interval) {
        this.remaining = remaining;
        this.interval = interval;
        if (duration > 0 && interval > 0) {
            // reset overwrites remaining with duration, so start() on a running timer restarts
            // from full length; with a duration of 10000 and 4000 left, the new timer runs for
            // 10000.
            if (isRunning()) {
                reset();
            }
            if (isIdle()) {
                timer = new CountDownTimer(this.remaining, this.interval) {
                    @Override
                    public final void onFinish() {
                        onFinish2();
                        // After onFinish2, reset restores remaining to duration, so the next start
                        // runs a full countdown.
                        reset();
                    }

                    @Override
                    public final void onTick(long millisUntilFinished) {
                        setRemaining(millisUntilFinished);
                        onTick2(millisUntilFinished);
                    }
                };

                try {
                    timer.start();
                } catch (Throwable e) {
                }

                // The timer is marked as running even if timer.start threw.
                setIdle(false);
            } else {
                StringDecoder.decodeString("");
            }
        } else {
            StringDecoder.decodeString("");
        }
    }

    private void setIdle(boolean idle) {
        this.idle = idle;
    }

    private boolean isIdle() {
        return idle;
    }

    private boolean isRunning() {
        return !isIdle();
    }

    public final void reset() {
        try {
            // timer is null before the first start; the exception is swallowed, so reset before
            // any start only marks the timer idle and restores remaining.
            timer.cancel();
        } catch (Throwable e) {
        }
        setIdle(true);
        remaining = duration;
    }

    public final void stop() {
        // remaining is kept, so if 3500 ms were left, startIfIdle later creates a 3500 ms timer.
        if (isRunning()) {
            try {
                timer.cancel();
            } catch (Throwable e) {
            }
            setIdle(true);
        }
    }

    public final void startIfIdle() {
        // Does nothing while a timer is running, unlike start, which restarts it.
        if (isIdle()) {
            startTimer(remaining, interval);
        }
    }

    private long getDuration() {
        return duration;
    }

    private void setDuration(long duration) {
        this.duration = duration;
    }

    private long getRemaining() {
        return remaining;
    }


}

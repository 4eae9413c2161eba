/*
 * Base for a timer holder: keeps the Timer, the value used when it expires and the delay in
 * milliseconds; clearValue drops the value.
 */
package com.ironsource.mediationsdk.timer;

import java.util.Timer;

public abstract class TimerHolder<T> {
    public Timer timer;
    public T value;
    public long delayMillis;

    public TimerHolder(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public abstract void onExpired();

    public final void clearValue() {
        this.value = null;
    }
}

// Stand-in for the crash SDK's repeating task: runs on the handler after the delay, again when asked.
package com.ralnevan.insight.scheduler;

import android.os.Handler;

public abstract class TimerTask2 implements Runnable {
    private final Handler handler;
    private final long interval;

    public TimerTask2(Handler handler, long delay, long interval) {
        this.handler = handler;
        this.interval = interval;
        scheduleAfter(delay);
    }

    public long getInterval() {
        return interval;
    }

    public void scheduleAfter(long delay) {
        if (handler != null) {
            handler.postDelayed(this, delay);
        }
    }
}

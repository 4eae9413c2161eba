/*
 * Schedules a one-shot callback to the listener's e() on a java.util.Timer thread: a() waits
 * rZnThwbhzn.c milliseconds, b() fires at once, and both do nothing while rZnThwbhzn.a_4 equals
 * a.a_2.a.
 */
package com.ironsource.mediationsdk.adunit.c;

import com.ironsource.mediationsdk.adunit.c.b.a;
import com.ironsource.mediationsdk.ai;

import java.util.Timer;
import java.util.TimerTask;

public final class c {

    public Timer HhNEnHBkMQxkvhrYHMMMcEY;
    public a rZnThwbhzn;
    public ai sYMYNjZsjrNBYEcTsvs6;

    public c(a adUnit, ai listener) {
        this.rZnThwbhzn = adUnit;
        this.sYMYNjZsjrNBYEcTsvs6 = listener;
    }

    public final void a() {
        if (rZnThwbhzn.a_4 != a.a_2.a)
            rZnThwbhzn(rZnThwbhzn.c);
    }

    public final void b() {
        if (rZnThwbhzn.a_4 != a.a_2.a)
            rZnThwbhzn(0L);
    }

    /**
     * Replaces any pending timer with one that notifies the listener after the given delay.
     */
    public final void rZnThwbhzn(long delay) {
        // Cancelling first keeps at most one callback pending; a task already running is not
        // interrupted, and a used Timer otherwise stays in place until this next call.
        if (HhNEnHBkMQxkvhrYHMMMcEY != null) {
            HhNEnHBkMQxkvhrYHMMMcEY.cancel();
            HhNEnHBkMQxkvhrYHMMMcEY = null;
        }

        final c self = this;

        HhNEnHBkMQxkvhrYHMMMcEY = new Timer();
        HhNEnHBkMQxkvhrYHMMMcEY.schedule(new TimerTask() {
            @Override
            public final void run() {
                self.sYMYNjZsjrNBYEcTsvs6.e();
            }
        }, delay);
    }
}

/*
 * Keeps one java.util.Timer that schedules an ExpiryTask for this object after a timeout, and
 * restarts or stops it from the callbacks in c. a(long) registers c with a and stores the timeout
 * in b. Then, depending on a.b(), it either only records the current time or starts the timer.
 * Each restart cancels the previous Timer first, so at most one is pending.
 */
package com.ironsource.lifecycle.a;

import com.ironsource.lifecycle.c;
import com.ironsource.lifecycle.d;
import com.ironsource.mediationsdk.server.b;

import java.util.Timer;

import app.strings.ReflectHelper;

import timers.ExpiryTask;

public class a {
    public Timer sYMYNjZsjrNBYEcTsvs6;
    public final Runnable rZnThwbhzn;
    public final d a;
    public final b b;
    /**
     * The a() callback reads the timeout back from b, so it reuses the value that a(long) stored.
     */
    public final c c = new c() {
        @Override
        public final void a() {
            // record the current time, then restart the timer with the stored timeout
            a.this.b.c(System.currentTimeMillis());
            long timeout = a.this.b.a();
            a.this.a();
            a.this.sYMYNjZsjrNBYEcTsvs6 = new Timer();
            a.this.sYMYNjZsjrNBYEcTsvs6.schedule(new ExpiryTask(a.this), timeout);
        }

        @Override
        public final void b() {
            a.this.b.b(System.currentTimeMillis());
            a.this.a();
        }
    };

    public a(Runnable onExpired, d registry, b timeStore) {
        this.rZnThwbhzn = onExpired;
        this.a = registry;
        this.b = timeStore;
    }

    /**
     * Cancelling also ends the Timer's background thread. The field is nulled so that a second
     * call does nothing.
     */
    public void a() {
        if (sYMYNjZsjrNBYEcTsvs6 != null) {
            sYMYNjZsjrNBYEcTsvs6.cancel();
            sYMYNjZsjrNBYEcTsvs6 = null;
        }
    }

    public final void a(long timeout) {
        // A negative timeout is rejected before anything is registered or stored.
        if (timeout < 0L) {
            ReflectHelper.decodeString("");
            return;
        }

        a.a(c);
        b.a(timeout);

        if (a.b()) {
            b.b(System.currentTimeMillis());
        } else {
            a();
            sYMYNjZsjrNBYEcTsvs6 = new Timer();
            sYMYNjZsjrNBYEcTsvs6.schedule(new ExpiryTask(this), timeout);
        }
    }
}

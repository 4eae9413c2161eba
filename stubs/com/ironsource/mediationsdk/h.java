// Stand-in for the IronSource SDK's demand-only load helper: the adapter factory makes the load task.
package com.ironsource.mediationsdk;

import android.content.Context;

public class h {
    public final Factory rZnThwbhzn = new Factory();

    public static class Factory {
        public a a(Context context, k instance, v listener) {
            return new a(instance, listener);
        }
    }

    // No adapter is built: the load ends in the listener's failure.
    public static class a implements Runnable {
        private final k instance;
        private final v listener;

        public a(k instance, v listener) {
            this.instance = instance;
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.a(509, "no fill", 0, instance.a(), 0L);
        }
    }
}

// Stand-in for the Facebook SDK's app event queue (not in this source): the collection of waiting events, its executor
// and flush timer; a flush sends nothing (no server).
package com.facebook.appevents;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class xxBTBnHvb_2 {
    public static final xxBTBnHvb_2 rZnThwbhzn_4 = new xxBTBnHvb_2();
    public static final Collection sYMYNjZsjrNBYEcTsvs6 = new Collection();
    public static final ScheduledExecutorService HhNEnHBkMQxkvhrYHMMMcEY = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable wrsGnksBtHjYkGZTkzbE = () -> {
        rnYMwrGh = null;
        rnYMwrGh(FlushReason.QNQzNwxNv6wrYv6zw);
    };
    public static volatile ScheduledFuture<?> rnYMwrGh;

    /**
     * Empty in this stub, so the reason is ignored and no waiting event is sent or removed,
     * whereas the SDK's flush sends the queued events to its server.
     */
    public static void rnYMwrGh(FlushReason reason) {
    }

    public static final class Collection {
        private final Map<AccessTokenAppIdPair, kxnNrBtEwGkjkhx_2> states = new HashMap<>();

        public synchronized kxnNrBtEwGkjkhx_2 xxBTBnHvb(AccessTokenAppIdPair pair) {
            kxnNrBtEwGkjkhx_2 state = states.get(pair);
            if (state == null) {
                state = new kxnNrBtEwGkjkhx_2();
                states.put(pair, state);
            }
            return state;
        }

        public synchronized int wrsGnksBtHjYkGZTkzbE() {
            int count = 0;
            for (kxnNrBtEwGkjkhx_2 state : states.values()) {
                count += state.size();
            }
            return count;
        }
    }
}

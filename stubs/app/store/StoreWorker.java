// Stand-in for Google's transport runtime uploader (not in this source): its event store and clock.
package app.store;

import com.google.android.datatransport.runtime.TransportContext;

public final class StoreWorker {
    public final Store store = new Store();
    public final Clock clock = new Clock();

    public static final class Store {
        public void applyAll(Iterable items) {
        }

        public void saveTime(TransportContext transportContext, long time) {
        }
    }

    public static final class Clock {
        public long now() {
            return System.currentTimeMillis();
        }
    }
}

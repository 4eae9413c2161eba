// Stand-in for Google's transport runtime uploader (not in this source): its event store and clock.
package app.store;

import app.record.RecordKey;

public final class StoreWorker {
    public final Store store = new Store();
    public final Clock clock = new Clock();

    public static final class Store {
        public void applyAll(Iterable items) {
        }

        public void saveTime(RecordKey key, long time) {
        }
    }

    public static final class Clock {
        public long now() {
            return System.currentTimeMillis();
        }
    }
}

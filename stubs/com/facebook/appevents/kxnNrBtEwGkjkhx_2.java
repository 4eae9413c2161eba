// Stand-in for the Facebook SDK's per-app event state (not in this source): the events waiting to be sent.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public final class kxnNrBtEwGkjkhx_2 {
    public final List<AppEvent> events = new ArrayList<>();

    public synchronized void rZnThwbhzn(AppEvent event) {
        events.add(event);
    }

    public synchronized int size() {
        return events.size();
    }
}

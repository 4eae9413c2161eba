// Stand-in for the IronSource SDK's event tracker: hands each event on to the SDK's own EventTracker.
package com.ironsource.a;

import java.util.Map;

public class b {
    private final EventTracker tracker;

    public b(a settings, c params) {
        tracker = new EventTracker(settings.config, params::a);
    }

    public void a(String eventType, Map<String, Object> data) {
        tracker.track(eventType, data);
    }
}

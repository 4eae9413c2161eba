// Stand-in for the Facebook SDK's app events logger implementation (not in this source): logged events are recorded
// locally; its companion answers the flush behaviour.
package com.facebook.appevents;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class MZMHnMEr6rnBMxvxMMtx6N_2 {
    public static final Companion HhNEnHBkMQxkvhrYHMMMcEY = new Companion();

    public final List<AppEvent> events = new ArrayList<>();

    public void rnYMwrGh(String eventName, Bundle parameters) {
        synchronized (events) {
            events.add(new AppEvent(eventName, null, parameters));
        }
    }

    public void xxBTBnHvb(String eventName, Bundle parameters) {
        rnYMwrGh(eventName, parameters);
    }

    public static final class Companion {
        public AppEventsLogger.FlushBehavior sYMYNjZsjrNBYEcTsvs6() {
            return AppEventsLogger.FlushBehavior.AUTO;
        }
    }
}

/*
 * Static entry point for reporting events. a(config, deviceInfo) lazily creates the single
 * instance and installs a tracker built from both arguments. Later a(eventType, info) forwards
 * events to that tracker, and events reported before setup are ignored.
 */
package com.ironsource.sdk.a;

import java.util.HashMap;
import java.util.Map;

import static app.strings.ReflectHelper.decodeString;

public final class d {
    public com.ironsource.a.b rZnThwbhzn;
    public static d sYMYNjZsjrNBYEcTsvs6;

    private d() {
    }

    public static void a(com.ironsource.a.a trackerConfig, b deviceInfo) {
        // A null config leaves any existing tracker in place, while a non-null one replaces it.
        if (trackerConfig != null) {
            try {
                if (sYMYNjZsjrNBYEcTsvs6 == null) {
                    sYMYNjZsjrNBYEcTsvs6 = new d();
                }
                sYMYNjZsjrNBYEcTsvs6.rZnThwbhzn = new com.ironsource.a.b(trackerConfig, deviceInfo);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Passes a fresh mutable map so the event code can be added to it.
     */
    public static void a(f.a eventType) {
        a(eventType, new HashMap<String, Object>());
    }

    public static void a(f.a eventType, Map<String, Object> info) {
        if (sYMYNjZsjrNBYEcTsvs6 == null) {
            sYMYNjZsjrNBYEcTsvs6 = new d();
        }
        if (sYMYNjZsjrNBYEcTsvs6.rZnThwbhzn == null) {
            // Tracker not set up yet; the event is dropped
            decodeString("");
            decodeString("");
        } else {
            // The event's numeric code is added to the caller's map, which is then sent with the
            // event name. A null map is passed on without the code.
            if (info != null) {
                info.put(decodeString(""), eventType.sYMYNjZsjrNBYEcTsvs6);
            }
            sYMYNjZsjrNBYEcTsvs6.rZnThwbhzn.a(eventType.rZnThwbhzn, info);
        }
    }
}

// Stand-in for the Facebook SDK's on-device processing service: not bound here (not in this source).
package com.facebook.appevents.ondeviceprocessing;

import java.util.List;

public final class RemoteServiceWrapper {
    public static final RemoteServiceWrapper rZnThwbhzn_4 = new RemoteServiceWrapper();

    public enum EventType {
        QNQzNwxNv6wrYv6zw
    }

    public Object sYMYNjZsjrNBYEcTsvs6(EventType type, String applicationId, List<?> events) {
        return null;
    }
}

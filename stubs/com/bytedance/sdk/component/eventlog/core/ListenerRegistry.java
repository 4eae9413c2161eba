// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.eventlog.core;

import java.util.List;

public class ListenerRegistry {
    public static List<Object> getListeners() {
        return null;
    }
}

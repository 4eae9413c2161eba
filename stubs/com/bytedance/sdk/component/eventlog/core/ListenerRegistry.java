// Stand-in for the Pangle SDK's listener registry (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core;

import java.util.List;

public class ListenerRegistry {
    public static List<Object> getListeners() {
        return null;
    }
}

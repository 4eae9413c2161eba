// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class EventInfo {
    public EventInfo(org.json.JSONArray a0, int a1, java.lang.String a2) {
    }
    public EventInfo() {
    }
}

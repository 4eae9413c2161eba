// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config2;

public class EventLogger {
    public <T> T getHost() {
        return null;
    }
    public static com.anythink.core.common.config2.EventLogger getInstance() {
        return null;
    }
    public boolean isEnabled() {
        return false;
    }
    public void logRequestError(java.lang.String a0, int a1, java.lang.String a2) {
    }
    public java.lang.String resolveKey(java.lang.String a0) {
        return null;
    }
}

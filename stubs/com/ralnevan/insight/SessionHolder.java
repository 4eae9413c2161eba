// Stand-in for the crash SDK's session holder: the session of this start.
package com.ralnevan.insight;

public final class SessionHolder {
    private SessionHolder() {
    }

    public static String getSessionId() {
        return AppHolder.getSessionId();
    }
}

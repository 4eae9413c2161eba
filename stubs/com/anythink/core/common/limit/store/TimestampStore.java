// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.limit.store;

public class TimestampStore {
    public boolean hasTimestamp(android.content.Context a0, java.lang.String a1) {
        return false;
    }
    public void saveTimestamp(android.content.Context a0, java.lang.String a1, long a2) {
    }
}

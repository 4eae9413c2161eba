// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.database;

public class AdEventStore {
    public void delete(com.anythink.core.common.entity.CacheEntry a0) {
    }
    public void deleteExpired() {
    }
    public static com.anythink.core.common.database.AdEventStore getInstance(com.anythink.core.common.database.CoreDatabaseHelper a0) {
        return null;
    }
    public void insert(com.anythink.core.common.entity.CacheEntry a0) {
    }
    public <T> T queryLatest(int a0) {
        return null;
    }
}

// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.storage;

public class ResourceStore {
    private static final ResourceStore instance = new ResourceStore();

    public static ResourceStore getInstance(android.content.Context context) {
        return instance;
    }

    public void save(String key, String cacheId) {
    }
}

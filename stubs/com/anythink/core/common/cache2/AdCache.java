// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class AdCache {
    public AdCache(java.lang.String a0) {
    }
    public AdCache() {
    }
    public void setCacheCounts(java.util.Map a0) {
    }

    public void setCacheItems(java.util.Map<String, java.util.List<AdCacheItem>> items) {
    }

    public static class AdCacheItem {
        public AdCacheItem(String requestId, int count) {
        }
    }
}

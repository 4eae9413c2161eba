// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.cache2;

public interface CacheService {
    void clearPlacement(java.lang.String a0);
    com.anythink.core.c.a.ScoredValue getCappingInfo(java.lang.String a0, int a1, com.anythink.core.config.PlacementConfig2 a2);
    org.json.JSONObject getPlacementInfo(java.lang.String a0);
    org.json.JSONObject getPlacementInfo(java.lang.String a0, int a1);
    org.json.JSONObject getPlacementStats(java.lang.String a0, int a1, int a2);
    java.util.List<com.anythink.core.c.a.AdCacheRecord> queryRecords(int a0, java.lang.String a1, int a2);
    void recordFill(java.lang.String a0, java.lang.String a1, int a2, com.anythink.core.common.cache2.AdCandidate a3);
    void recordImpression(com.anythink.core.common.cache2.AdRequestInfo a0, com.anythink.core.common.cache2.AdCandidate a1);
}

// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.config;

public class ActivityStartHelper extends com.anythink.core.common.request.RequestCallback {
    public ActivityStartHelper(com.anythink.core.config.CacheManager a0, com.anythink.core.common.cache2.RequestParams a1, com.anythink.core.config.CacheManager.OnceLoadListener a2, java.lang.Object a3) {
    }
    public ActivityStartHelper(com.anythink.core.config.CacheManager a0, com.anythink.core.common.cache2.RequestParams a1, com.anythink.core.config.CacheManager.OnceLoadListener a2, com.anythink.core.config.PlacementConfig a3) {
    }
    public ActivityStartHelper(com.anythink.core.config.CacheManager a0, com.anythink.core.common.cache2.RequestParams a1, com.anythink.core.config.CacheManager.OnceLoadListener a2, com.anythink.core.config.PlacementConfig a3, com.anythink.core.common.schedule.Scheduler a4, com.anythink.core.common.schedule.DelayedTask a5, boolean[] a6) {
    }
    public ActivityStartHelper() {
    }
}

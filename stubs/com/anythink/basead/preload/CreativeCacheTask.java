// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.preload;

public class CreativeCacheTask {
    public CreativeCacheTask(java.lang.String a0, boolean a1, com.anythink.core.common.cache2.AdInfo2 a2, java.lang.String a3) {
    }
    public <T> T start() {
        return null;
    }
}

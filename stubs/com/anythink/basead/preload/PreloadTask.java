// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.preload;

public class PreloadTask {
    public PreloadTask(java.lang.String a0, com.anythink.core.common.cache2.AdInfo2 a1, com.anythink.core.common.cache2.BaseConfig a2) {
    }
    public <T> T start() {
        return null;
    }
}

// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.res;

public class ResourceManager {
    public static void clearExpired() {
    }
    public void deleteOldTempFiles() {
    }
    public static com.anythink.core.common.res.ResourceManager getInstance(android.content.Context a0) {
        return null;
    }
}

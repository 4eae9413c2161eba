// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.res.download;

public class ResourceManager {
    public static com.anythink.core.common.res.download.ResourceManager getInstance() {
        return null;
    }
    public void remove(java.lang.String a0) {
    }
}

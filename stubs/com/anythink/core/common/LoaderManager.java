// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class LoaderManager {
    public static com.anythink.core.common.LoaderManager getInstance() {
        return null;
    }
    public <T> T getLoader(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public boolean hasPendingLoad(java.lang.String a0) {
        return false;
    }
}

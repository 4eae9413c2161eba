// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class ATBaseAdInternalAdapter {
    public <T> T getInternalNetworkSDKVersion() {
        return null;
    }
    public void releaseLoadResource() {
    }
    public void internalDestory() {
    }
    public boolean internalIsAdReady() {
        return false;
    }
}

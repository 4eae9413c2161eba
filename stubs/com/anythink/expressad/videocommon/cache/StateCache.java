// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.cache;

public class StateCache {
    public void addOffers(java.util.concurrent.CopyOnWriteArrayList a0) {
    }
    public static void clearState(java.lang.String a0) {
    }
    public static com.anythink.expressad.videocommon.cache.StateCache getInstance() {
        return null;
    }
    public void setLoaded(java.lang.String a0, boolean a1) {
    }
    public <T> T setResult(java.lang.String a0, boolean a1) {
        return null;
    }
    public void setState(java.lang.String a0, boolean a1) {
    }
}

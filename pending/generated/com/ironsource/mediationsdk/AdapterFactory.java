// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk;

public class AdapterFactory {
    public <T> T getAdapter(com.ironsource.mediationsdk.model.NetworkSettings a0, java.lang.Object a1, boolean a2, boolean a3) {
        return null;
    }
    public static com.ironsource.mediationsdk.AdapterFactory getInstance() {
        return null;
    }
}

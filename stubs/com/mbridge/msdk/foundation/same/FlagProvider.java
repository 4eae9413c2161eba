// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same;

public class FlagProvider {
    private static final FlagProvider INSTANCE = new FlagProvider();
    public <T> T getFlag() {
        return null;
    }
    public static com.mbridge.msdk.foundation.same.FlagProvider getInstance() {
        return INSTANCE;
    }
}

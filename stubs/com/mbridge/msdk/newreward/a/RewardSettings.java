// Stand-in for the ad SDK's obfuscated reward settings pair of a reward context or bid (types from the callers).
package com.mbridge.msdk.newreward.a;

public class RewardSettings {
    public com.mbridge.msdk.videocommon.d.a a() {
        return null;
    }

    public com.mbridge.msdk.videocommon.d.c b() {
        return null;
    }
}

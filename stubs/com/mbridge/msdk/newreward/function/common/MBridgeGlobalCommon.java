// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.common;

public class MBridgeGlobalCommon {
    public static String SESSION_ID;
    public static <T> T getIsReadyNotReadyReasonType(com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig a0) {
        return null;
    }
    public static void handlerCampaigns(java.lang.String a0, com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig a1, java.util.ArrayList a2, java.util.ArrayList a3) {
    }
}

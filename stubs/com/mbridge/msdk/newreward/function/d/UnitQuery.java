// Stand-in for the ad SDK's obfuscated stored-unit query of the reward database holder (types from the callers): finds no units.
package com.mbridge.msdk.newreward.function.d;

import com.mbridge.msdk.newreward.function.c.a.b;

import java.util.ArrayList;
import java.util.List;

public class UnitQuery {
    public List<b> a(int adType, String slotId, String sessionId, boolean hasCache, int limit, String userId) {
        return new ArrayList<>();
    }
}

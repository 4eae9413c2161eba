// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.uw;

import com.bytedance.sdk.openadsdk.core.model.CS;
import org.json.JSONObject;

public class eQG_2 {
    public static eQG_2 cfe() {
        return new eQG_2();
    }

    public void rMN(com.bytedance.sdk.openadsdk.uw.cfe.jiP p0) {
    }

    public static Object cfe(String p0, boolean p1, Object p2) {
        return null;
    }

    public static void jiP(CS p0, String p1, Object p2) {
    }

    public static void cfe(CS p0, String p1, int p2, JSONObject p3) {
    }

    public static void cfe(CS p0, String p1, long p2, JSONObject p3) {
    }

    public static void jiP(CS p0, String p1, JSONObject p2) {
    }
}

// Stand-in for an obfuscated class of the Pangle SDK's ad core: members its callers use, no logic.
package com.bytedance.sdk.openadsdk.rMN;

import com.bytedance.sdk.openadsdk.core.model.CS;
import org.json.JSONObject;

public class eQG_2 {
    public static eQG_2.Cfe cfe() {
        return null;
    }

    public static void JHs(Object p0, Object p1, JSONObject p2) {
    }

    public static void rMN(CS p0, Object p1, String p2, JSONObject p3) {
    }

    public static void rMN(Object p0, Object p1, String p2, JSONObject p3) {
    }

    public static void rMN(CS p0, String p1, String p2) {
    }

    public static void cfe(String p0, CS p1, com.bytedance.sdk.openadsdk.core.model.NV p2, String p3, boolean p4, java.util.Map<String, Object> p5, int p6) {
    }

    public static void cfe(String p0, CS p1, String p2, JSONObject p3) {
    }

    public static void cfe(CS p0, String p1, JSONObject p2) {
    }

    public static void cfe(CS p0, String p1, String p2, JSONObject p3) {
    }

    public static void jiP(CS p0, String p1, JSONObject p2) {
    }

    public static void cfe(CS p0, String p1, long p2, JSONObject p3) {
    }

    public static class Cfe {
    }
}

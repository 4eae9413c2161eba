// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class JsonArrayUtils {
    public static <T> T toStringList(org.json.JSONArray a0) {
        return null;
    }
    public static String toJsonString(int left, int top, int right, int bottom, int corner) {
        return null;
    }
}

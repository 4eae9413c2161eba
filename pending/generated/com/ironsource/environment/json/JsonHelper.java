// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.environment.json;

public class JsonHelper {
    public static <T> T joinLists(org.json.JSONObject a0) {
        return null;
    }
}

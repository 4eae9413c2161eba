// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.db;

public class JsonCacheDao {
    public <T> T get(java.lang.String a0) {
        return null;
    }
    public <T> T getAll() {
        return null;
    }
    public static <T> T getInstance(java.lang.Object a0) {
        return null;
    }
    public void put(java.lang.String a0, org.json.JSONObject a1) {
    }
}

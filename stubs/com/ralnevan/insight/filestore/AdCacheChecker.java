// Stand-in for the crash SDK's thread overview builder: an empty overview.
package com.ralnevan.insight.filestore;

import org.json.JSONObject;

public final class AdCacheChecker {
    private AdCacheChecker() {
    }

    public static JSONObject createCacheJson(String stacks) {
        return new JSONObject();
    }
}

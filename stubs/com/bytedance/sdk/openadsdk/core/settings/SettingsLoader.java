// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

public class SettingsLoader {
    public static JSONObject load(long p0) {
        return null;
    }
}

// Stand-in for the Pangle SDK's settings loader (settings class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

public class SettingsLoader {
    // The settings request body, without the device fields.
    public static JSONObject load(long p0) {
        return new JSONObject();
    }
}

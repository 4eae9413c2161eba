// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.cache.config;

public class ConfigManager {
    public static com.anythink.expressad.foundation.cache.config.ConfigManager getInstance() {
        return null;
    }
    public void updateConfig(org.json.JSONObject a0) {
    }
}

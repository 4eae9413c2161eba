// Stand-in for the Pangle SDK's settings manager (settings class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.settings;

public class SettingsManager {
    public static SettingsManager getInstance() {
        return null;
    }

    public int getEventUploadMode() {
        return 0;
    }
}

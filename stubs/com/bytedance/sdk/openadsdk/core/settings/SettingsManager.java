// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.settings;

public class SettingsManager {
    public static SettingsManager getInstance() {
        return null;
    }

    public int getEventUploadMode() {
        return 0;
    }
}

// Stand-in for the Pangle SDK's stats settings (settings class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.settings;

public class StatsSettings {
    public static boolean isEnabled() {
        return false;
    }
}

// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class SettingsManager {
    private static final com.anythink.core.common.config.SettingsManager instance = new com.anythink.core.common.config.SettingsManager();
    public static com.anythink.core.common.config.SettingsManager forContext(android.content.Context a0) {
        return instance;
    }
    public static com.anythink.core.common.config.SettingsManager getInstance(android.content.Context a0) {
        return instance;
    }
    public int getSettingValue() {
        return 0;
    }
    public int getState() {
        return 0;
    }
    public <T> T getValue() {
        return null;
    }
    public boolean isDefaultAllowed() {
        return false;
    }
    public boolean isEnabled() {
        return false;
    }
    public static com.anythink.core.common.config.SettingsManager of(android.content.Context a0) {
        return instance;
    }
    public void setState(int a0) {
    }
}

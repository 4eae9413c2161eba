// Stand-in for the ad SDK's reward report config (not in the sources): id, name and the entries it is given.
package com.mbridge.msdk.newreward.function.report;

public class RewardConfig {
    private int configId;
    private String configName;
    private ConfigEntry[] entries;

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public ConfigEntry[] getEntries() {
        return entries;
    }

    public void setEntries(ConfigEntry[] entries) {
        this.entries = entries;
    }
}

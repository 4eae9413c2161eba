// Stand-in for the IronSource SDK's plugin configuration: no plugin set.
package com.ironsource.mediationsdk.config;

public class ConfigFile {
    private static final ConfigFile instance = new ConfigFile();

    public static ConfigFile getConfigFile() {
        return instance;
    }

    public String getPluginType() {
        return null;
    }

    public String getPluginFrameworkVersion() {
        return null;
    }
}

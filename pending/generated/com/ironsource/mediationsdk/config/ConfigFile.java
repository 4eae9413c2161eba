// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk.config;

public class ConfigFile {
    public static com.ironsource.mediationsdk.config.ConfigFile getConfigFile() {
        return null;
    }
}

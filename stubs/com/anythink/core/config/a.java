// Stand-in for the AnyThink SDK's placement settings under its obfuscated name: the SDK's AdConfig with its defaults.
package com.anythink.core.config;

import com.anythink.core.common.cache2.NetworkSettings2;

public class a extends AdConfig {
    public NetworkSettings2 getNetworkSettings() {
        return getBidInfo();
    }
}

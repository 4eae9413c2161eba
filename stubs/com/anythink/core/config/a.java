// Stand-in for the AnyThink SDK's placement settings under its obfuscated name: the SDK's AdConfig with its defaults.
package com.anythink.core.config;

import com.anythink.core.common.cache2.NetworkSettings2;

public class a extends AdConfig implements com.anythink.core.d.a {
    public NetworkSettings2 getNetworkSettings() {
        return getBidInfo();
    }

    public boolean I() {
        return false;
    }

    public boolean c() {
        return false;
    }

    public String ao() {
        return null;
    }

    public java.util.Map<String, String> e(String key) {
        return null;
    }

    public java.util.Map<String, String> ak() {
        return null;
    }

    public java.util.Map<String, String> am() {
        return null;
    }

    public int r() {
        return 0;
    }

    public int s() {
        return 0;
    }

    public String o() {
        return null;
    }

    public String p() {
        return null;
    }

    public String aq() {
        return null;
    }

    public String at() {
        return null;
    }

    public boolean aw() {
        return false;
    }

    public org.json.JSONObject Q() {
        return null;
    }
}

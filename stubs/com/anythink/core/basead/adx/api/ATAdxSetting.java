// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.basead.adx.api;

public class ATAdxSetting {
    private static final ATAdxSetting instance = new ATAdxSetting();

    public static com.anythink.core.basead.adx.api.ATAdxSetting getInstance() {
        return instance;
    }
    public boolean isAdxNetworkMode(java.lang.Object a0) {
        return false;
    }
    public boolean isAdxNetworkMode(java.lang.String a0) {
        return false;
    }
}

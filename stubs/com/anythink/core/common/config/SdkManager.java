// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class SdkManager {
    public android.content.Context getAppContext() {
        return null;
    }
    public <T> T getDebugHandler() {
        return null;
    }
    public static com.anythink.core.common.config.SdkManager getInstance() {
        return null;
    }
    public java.lang.String getSessionId() {
        return null;
    }
    public void setEnabledFlag(boolean a0) {
    }
}

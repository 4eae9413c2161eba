// Stand-in for the ad SDK core under another name (not in this source): hands on to the SDK's SdkCore.
package com.anythink.core.common.config;

public class SdkManager {
    private static final com.anythink.core.common.config.SdkManager instance = new com.anythink.core.common.config.SdkManager();
    public android.content.Context getAppContext() {
        return SdkCore.getInstance().getAppContext();
    }
    public <T> T getDebugHandler() {
        return null;
    }
    public static com.anythink.core.common.config.SdkManager getInstance() {
        return instance;
    }
    public java.lang.String getSessionId() {
        return SdkCore.getInstance().getSessionId();
    }
    public void setEnabledFlag(boolean a0) {
        SdkCore.getInstance().setEnabled(a0);
    }
}

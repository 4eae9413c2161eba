// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class InfoProvider {
    public <T> T getApiPath() {
        return null;
    }
    public <T> T getAppKey() {
        return null;
    }
    public android.content.Context getContext() {
        return null;
    }
    public <T> T getExtraInfo() {
        return null;
    }
    public <T> T getInfoArray() {
        return null;
    }
    public <T> T getRequestData() {
        return null;
    }
    public <T> T getRequestExtra() {
        return null;
    }
}

// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.load;

public class RequestParams {
    public int format;
    public com.anythink.core.common.load.LoadCallback listener;
    public com.anythink.core.common.load.PlacementItem placement;
    public long timeout;
    public boolean timeoutEnabled;
    public RequestParams(com.anythink.core.common.load.PlacementItem a0, int a1) {
    }
    public RequestParams() {
    }
    public void prepare() {
    }
    public void setCacheTimeout(long a0) {
    }
    public <T> T setCallback(com.anythink.core.common.load.LoadCallback a0) {
        return null;
    }
}

// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class ChannelPolicy {
    public void setChannelId(int a0) {
    }
    public void setExpireTime(long a0) {
    }
    public void setPlacementIds(java.util.concurrent.CopyOnWriteArrayList a0) {
    }
}

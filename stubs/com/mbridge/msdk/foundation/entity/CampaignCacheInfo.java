// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class CampaignCacheInfo {
    public java.util.List getRequestIds() {
        return null;
    }
    public void setExpireTime(long a0) {
    }
    public void setMaxCount(long a0) {
    }
    public void setRequestIds(java.util.List a0) {
    }
    public void setRequestTime(long a0) {
    }
}

// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.foundation.entity;

public class CampaignRequestInfo {
    public long getCacheDuration() {
        return 0L;
    }
    public long getCreateTime() {
        return 0L;
    }
    public String getRequestId() {
        return null;
    }
}

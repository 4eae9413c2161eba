// Stand-in for the ad SDK's campaign record row (types from the callers).
package com.mbridge.msdk.foundation.entity;

public class CampaignRecord {
    public void setId(String id) {
    }

    public void setFca(int fca) {
    }

    public void setFcb(int fcb) {
    }

    public void setState(int state) {
    }

    public void setCount(int count) {
    }

    public void setTimestamp(long timestamp) {
    }
}

// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class QueueItem {
    public QueueItem(java.lang.String a0, java.lang.String a1, int a2) {
    }
    public QueueItem() {
    }
    public <T> T getCampaignId() {
        return null;
    }
    public <T> T getUnitId() {
        return null;
    }
}

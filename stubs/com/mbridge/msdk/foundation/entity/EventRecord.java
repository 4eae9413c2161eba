// Stand-in for the ad SDK's event record row (types from the callers).
package com.mbridge.msdk.foundation.entity;

public class EventRecord {
    public EventRecord(String key, String first, String second, String third, String unitId, String campaignId, int networkType, String networkName) {
    }
}

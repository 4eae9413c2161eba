// Stand-in for the ad SDK's per-unit tracking setting: hands on to the SDK's own TrackingManager.
package com.mbridge.msdk.foundation.tracking;

public class UnitSetting extends TrackingManager {
    public UnitSetting(java.lang.String a0, org.json.JSONArray a1) {
        setUnitId(a0);
        setCampaigns(a1);
    }
    public UnitSetting() {
    }
}

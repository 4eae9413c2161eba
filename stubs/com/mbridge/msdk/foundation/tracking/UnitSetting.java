// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tracking;

public class UnitSetting {
    public UnitSetting(java.lang.String a0, org.json.JSONArray a1) {
    }
    public UnitSetting() {
    }
}

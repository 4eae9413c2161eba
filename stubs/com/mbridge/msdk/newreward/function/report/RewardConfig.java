// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.report;

public class RewardConfig {
    public void setConfigId(int a0) {
    }
    public void setConfigName(java.lang.String a0) {
    }
    public void setEntries(com.mbridge.msdk.newreward.function.report.ConfigEntry[] a0) {
    }
}

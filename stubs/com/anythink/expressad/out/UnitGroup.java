// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.out;

public class UnitGroup {
    public void setCampaigns(java.util.ArrayList a0) {
    }
    public void setPlacementId(java.lang.String a0) {
    }
    public void setStatus(int a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
}

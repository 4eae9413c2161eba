// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.c.a;

public class PlacementStats {
    public void addRecord(com.anythink.core.c.a.AdCacheRecord a0) {
    }
    public <T> T findValue(int a0) {
        return null;
    }
    public <T> T getValue(int a0) {
        return null;
    }
    public boolean matchesConfig(com.anythink.core.config.PlacementConfig2 a0) {
        return false;
    }
    public void setConfig(com.anythink.core.config.PlacementConfig2 a0) {
    }
    public void setCurrentLevel(int a0) {
    }
    public void setRecords(int a0, java.util.List a1) {
    }
}

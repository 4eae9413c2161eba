// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.report;

public class ConfigEntry {
    public ConfigEntry(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
    public ConfigEntry() {
    }
    public <T> T getClassName() {
        return null;
    }
    public <T> T getMethodName() {
        return null;
    }
    public <T> T getValue() {
        return null;
    }
}

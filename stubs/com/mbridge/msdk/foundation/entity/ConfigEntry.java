// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class ConfigEntry {
    public ConfigEntry(int a0, java.lang.String a1) {
    }
    public ConfigEntry() {
    }
}

// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.config;

public class b_2 {
    public <T> T af() {
        return null;
    }
    public <T> T ag() {
        return null;
    }
    public <T> T ah() {
        return null;
    }
    public int ai() {
        return 0;
    }
    public int aj() {
        return 0;
    }
}

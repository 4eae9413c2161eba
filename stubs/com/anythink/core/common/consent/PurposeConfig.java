// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.consent;

public class PurposeConfig {
    public PurposeConfig(int a0, int a1, int a2) {
    }
    public PurposeConfig() {
    }
    public int getId() {
        return 0;
    }
    public int getType() {
        return 0;
    }
    public <T> T getValue() {
        return null;
    }
    public boolean isEnabled() {
        return false;
    }
    public void setFlag(boolean a0) {
    }
}

// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class ATCustomContentInfo {
    public double getCustomContentDouble() {
        return 0;
    }
    public <T> T getCustomContentString() {
        return null;
    }
}

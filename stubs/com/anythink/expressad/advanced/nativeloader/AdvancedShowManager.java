// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.nativeloader;

public class AdvancedShowManager {
    public java.lang.String getExtra() {
        return null;
    }
    public void onViewInvisible() {
    }
    public void onViewVisible() {
    }
    public void release() {
    }
}

// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class SdkManager {
    public static com.anythink.core.common.SdkManager getInstance() {
        return new SdkManager();
    }
    public int getSdkScript() {
        return 0;
    }
    public int getVersionInfo() {
        return 0;
    }
}

// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.bid.model;

public class SdkVersionInfo {
    public SdkVersionInfo(java.lang.String a0) {
    }
    public SdkVersionInfo() {
    }
}

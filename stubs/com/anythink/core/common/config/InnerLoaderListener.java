// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class InnerLoaderListener {
    public InnerLoaderListener(com.anythink.core.common.config.SdkCore a0) {
    }
    public InnerLoaderListener() {
    }
}

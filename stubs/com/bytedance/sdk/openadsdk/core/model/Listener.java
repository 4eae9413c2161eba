// Stand-in for the Pangle SDK's listener (ad model class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

public class Listener {
    public String getUrl() {
        return null;
    }

    public boolean isReceiverEnabled() {
        return false;
    }
}

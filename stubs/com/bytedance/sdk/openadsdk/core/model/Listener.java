// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.model;

public class Listener {
    public Object getUrl() {
        return null;
    }

    public boolean isReceiverEnabled() {
        return false;
    }
}

// Stand-in for the Pangle SDK's ad meta data (the ad's id).
package com.bytedance.sdk.openadsdk.core.model;

public class AdMeta {
    public String getId() {
        return null;
    }

    public void setId(String id) {
    }
}

// Stand-in for the Pangle SDK's image info (ad model class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

public class ImageInfo {
    public String getUrl() {
        return null;
    }
}

// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.model;

public class DeepLinkInfo {
    public String getDeepLinkUrl() {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    public String getFallbackUrl() {
        return null;
    }
}

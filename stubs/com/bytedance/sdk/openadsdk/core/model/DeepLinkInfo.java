// Stand-in for the Pangle SDK's deep link info (ad model class): members its callers use, no logic.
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

// Stand-in for the Pangle SDK's image request spec (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.image;

public class ImageRequestSpec {
    public String requestUrl;
    public String url;
}

// Stand-in for an obfuscated class of the Pangle SDK's VAST model (a resource of an ad): made from its parsed values.
package com.bytedance.sdk.openadsdk.core.Hv;

public class NV {
    public static NV cfe(String type, String url, String key, String md5, String fallbackMd5) {
        return null;
    }
}

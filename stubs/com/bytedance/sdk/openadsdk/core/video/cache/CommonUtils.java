// Stand-in for the Pangle SDK's common utils (video ads class): nothing but the type.
package com.bytedance.sdk.openadsdk.core.video.cache;

public class CommonUtils {
}

// Stand-in for the Pangle SDK's native video ts view (video ads class): nothing but the type.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoTsView {
}

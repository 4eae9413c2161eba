// Stand-in for the Pangle SDK's ad click observer (video ads class): nothing but the type.
package com.bytedance.sdk.openadsdk.core.video.callback;

public class AdClickObserver {
}

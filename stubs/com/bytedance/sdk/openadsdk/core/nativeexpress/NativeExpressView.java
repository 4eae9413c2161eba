// Stand-in for the Pangle SDK's native express view (ad core class): nothing but the type.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressView {
}

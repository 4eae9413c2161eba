// Stand-in for an obfuscated class of the Pangle SDK's native express ads: nothing but the type.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class ymc {
}

// Stand-in for an obfuscated class of the Pangle SDK's click handling: nothing but the type.
package com.bytedance.sdk.openadsdk.deeplink;

public class JHs {
}

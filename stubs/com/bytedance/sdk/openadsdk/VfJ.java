// Stand-in for an obfuscated class of the Pangle SDK's ad core: nothing but the type.
package com.bytedance.sdk.openadsdk;

public class VfJ {
}

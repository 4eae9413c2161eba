// Stand-in for an obfuscated class of the Pangle SDK's stats reporting: nothing but the type.
package com.bytedance.sdk.openadsdk.stats;

public class jiP {
}

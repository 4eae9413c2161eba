// Stand-in for the Pangle SDK's kind (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.timing;

public class Kind {
    public static Kind DEFAULT;
}

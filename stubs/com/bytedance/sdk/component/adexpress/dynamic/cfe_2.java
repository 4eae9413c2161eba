// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer: members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic;

public class cfe_2 {
    public static int EuP;
}

// Stand-in for an obfuscated class of the Pangle SDK's express-ad renderer: members its callers use, no logic.
package com.bytedance.sdk.component.adexpress;

import android.content.Context;

public class jiP_2 {
    public static boolean rMN() {
        return false;
    }

    public static Context cfe() {
        return null;
    }
}

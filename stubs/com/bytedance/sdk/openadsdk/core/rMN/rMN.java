// Stand-in for an obfuscated class of the Pangle SDK's click/touch listeners: no view counts as a click target of its own.
package com.bytedance.sdk.openadsdk.core.rMN;

import android.view.View;

public class rMN {
    public static boolean eQG(View view) {
        return false;
    }
}

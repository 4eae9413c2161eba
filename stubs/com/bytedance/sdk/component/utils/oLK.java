// Stand-in for an obfuscated class of the Pangle SDK's utilities (network type lookup): no network.
package com.bytedance.sdk.component.utils;

import android.content.Context;

public class oLK {
    public static int eQG(Context p0) {
        return 0;
    }
}
